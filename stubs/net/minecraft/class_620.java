// Stand-in for the game's villager-like model over a model part.
package net.minecraft;

public class class_620<T extends class_1297> {
    public final class_630 root;

    public class_620(class_630 root) {
        this.root = root;
    }

    public static class_5609 method_32064() {
        return new class_5609();
    }
}
