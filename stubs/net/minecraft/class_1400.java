// Stand-in for the game's active-target goal; it needs the engine, so it never starts here.
package net.minecraft;

public class class_1400 extends class_1352 {
    public class_1400(class_1308 mob, Class<? extends class_1309> target, boolean checkVisibility) {
    }
}
