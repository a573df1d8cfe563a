// Stand-in for the game's items that the mod names, and the totem of undying that a player's death tries.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8687 = item("emerald");
    public static final class_1792 field_8598 = item("enchanted_book");
    public static final class_1792 field_8523 = item("iron_chestplate");
    public static final class_1792 field_8396 = item("iron_leggings");
    public static final class_1792 field_8660 = item("iron_boots");
    public static final class_1792 field_8371 = item("iron_sword");
    public static final class_1792 field_8288 = item("totem_of_undying");

    private static class_1792 item(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793()));
    }
}
