// Stand-in for the game's static registries of blocks, items and entity types.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(key("block"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(key("item"));
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(key("entity_type"));

    private static <T> class_5321<class_2378<T>> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
