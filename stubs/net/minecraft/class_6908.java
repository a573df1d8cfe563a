// Stand-in for the game's biome tags: the five biomes that have villages.
package net.minecraft;

public class class_6908 {
    public static final class_2960 field_36496 = tag("village_desert");
    public static final class_2960 field_36497 = tag("village_plains");
    public static final class_2960 field_36498 = tag("village_savanna");
    public static final class_2960 field_36499 = tag("village_snowy");
    public static final class_2960 field_36500 = tag("village_taiga");

    private static class_2960 tag(String village) {
        return class_2960.method_60655("minecraft", "has_structure/" + village);
    }
}
