// Stand-in for the game's item stack: an item, a count and its enchantments.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    class_9304 enchantments = class_9304.EMPTY;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.enchantments = enchantments;
        return copy;
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public class_1792 getItem() {
        return method_7960() ? null : item;
    }

    public class_9304 enchantments() {
        return enchantments;
    }

    public boolean canStackWith(class_1799 other) {
        return !method_7960() && other.method_31574(item) && Objects.equals(enchantments, other.enchantments);
    }
}
