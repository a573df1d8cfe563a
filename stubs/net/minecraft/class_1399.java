// Stand-in for the game's revenge goal; it needs the engine, so it never starts here.
package net.minecraft;

public class class_1399 extends class_1352 {
    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
    }
}
