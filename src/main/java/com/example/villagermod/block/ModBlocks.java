/*
 * Declares the mod's blocks as static constants, each registered along with an item for it when
 * the class initializes.
 */
package com.example.villagermod.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    /**
     * Built and registered during static initialization, which Java runs once, on first use of the
     * class.
     */
    public static final GuardPostBlock GUARD_POST = register("guard_post",
        new GuardPostBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005)
            .method_9629(3.0f, 6.0f)
            .method_9626(class_2498.field_11533)
            .method_29292()
        ));

    /**
     * Registers the block, then a class_1747 item wrapping it, under the same villager_mod id, and
     * returns the block still typed as T.
     */
    private static <T extends class_2248> T register(String name, T block) {
        class_2960 id = class_2960.method_60655("villager_mod", name);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    public static void initialize() {
        // force class load
    }
}
