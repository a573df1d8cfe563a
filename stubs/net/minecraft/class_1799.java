// Stand-in for the game's item stack: an item, a count and its enchantments, written to NBT by ids.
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

    /**
     * An empty stack gives null here, while the game gives air.
     */
    public class_1792 getItem() {
        return method_7960() ? null : item;
    }

    public class_9304 enchantments() {
        return enchantments;
    }

    /** An empty stack writes an empty compound. */
    public class_2520 method_57375(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        // The game throws when asked to encode an empty stack.
        if (method_7960()) return nbt;
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_2499 levels = new class_2499();
        enchantments.levels().forEach((enchantment, level) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("id", enchantment.method_40230().orElseThrow().method_29177().toString());
            entry.method_10569("level", level);
            levels.add(entry);
        });
        // Enchantments are a top-level list here, while the game keeps them under the stack's
        // components.
        nbt.method_10566("enchantments", levels);
        return nbt;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        if (!nbt.method_10545("id")) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.method_60654(nbt.method_10558("id"))), nbt.method_10550("count"));
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.EMPTY);
        class_2499 levels = nbt.method_10554("enchantments", 10);
        for (int i = 0; i < levels.size(); i++) {
            class_2487 entry = levels.method_10602(i);
            ((class_5455) registries).<class_1887>method_30530(class_7924.field_41265).method_40264(class_5321.method_29179(
                class_7924.field_41265, class_2960.method_60654(entry.method_10558("id"))))
                .ifPresent(enchantment -> builder.method_57547(enchantment, entry.method_10550("level")));
        }
        stack.enchantments = builder.method_57549();
        return stack;
    }

    public boolean canStackWith(class_1799 other) {
        return !method_7960() && other.method_31574(item) && Objects.equals(enchantments, other.enchantments);
    }
}
