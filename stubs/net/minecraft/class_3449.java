// Stand-in for the game's structure start: its bounding box and how many pieces it holds.
package net.minecraft;

public record class_3449(class_3341 box, int pieces) {
    public boolean method_16657() {
        return pieces > 0;
    }

    public class_3341 method_14969() {
        return box;
    }
}
