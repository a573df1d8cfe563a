// Stand-in for the game's registry keys.
package net.minecraft;

/**
 * Only two of the game's many registry keys are defined here.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_3195>> field_41246 = of("worldgen/structure");

    private static <T> class_5321<class_2378<T>> of(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
