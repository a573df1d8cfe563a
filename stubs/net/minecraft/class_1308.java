// Stand-in for the game's mob: goal selectors, its target, navigation, look control, equipment and interaction.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    public class_1309 target;
    private final class_1408 navigation = new class_1408();
    private final class_1333 lookControl = new class_1333();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.method_8608()) method_5959();
    }

    protected void method_5959() {
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        // This goes straight to method_5992, unlike the game, which first passes on a dead mob and
        // handles a lead held by the player.
        return method_5992(player, hand);
    }

    public static class_5132.class_5133 method_26828() {
        // Only these two attributes are set here, while the game starts from the full
        // living-entity set, such as armor and movement speed.
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0);
    }

    /** Spawns only on a solid block. */
    public static boolean method_20636(class_1299<? extends class_1308> type, class_1937 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        return world.method_8320(new class_2338(pos.x(), pos.y() - 1, pos.z())).method_26204() != class_2246.field_10124;
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** Drops are the game's loot engine, not kept here. */
    public void method_5946(class_1304 slot, float chance) {
    }

    public class_1799 equipped(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) {
        return data;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public int method_5978() {
        return 40;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().method_8608()) {
            field_6185.tick();
            field_6201.tick();
        }
    }
}
