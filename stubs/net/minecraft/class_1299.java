// Stand-in for the game's entity type, its builder, and the vanilla types that the mod meets.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = vanilla("player", (type, world) -> null, class_1311.field_17715);
    public static final class_1299<class_1588> field_6051 = vanilla("zombie", class_1588::new, class_1311.field_6302);
    public static final class_1299<class_1588> field_6137 = vanilla("skeleton", class_1588::new, class_1311.field_6302);

    private final class_4049<T> factory;
    /** Its default attributes, as FabricDefaultAttributeRegistry sets them. */
    public class_5132.class_5133 attributes;

    private class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, class_1311 group) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id),
            new class_1299<>(factory));
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /** The spawn group, like the size below, matters only to the game's spawning and physics. */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory);
        }
    }
}
