// Stand-in for the game's renderer; its blur pass draws nothing here.
package net.minecraft;

public class class_757 {
    public void method_57796(float tickDelta) {
    }
}
