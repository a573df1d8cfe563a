/*
 * Client-only renderer that draws every HiredGuard with one fixed model layer and a single texture
 * in the villager_mod namespace.
 */
package com.example.villagermod.entity.client;

import com.example.villagermod.entity.HiredGuard;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_620;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class HiredGuardRenderer extends class_927<HiredGuard, class_620<HiredGuard>> {
    /**
     * Key villager_mod:hired_guard with part "main", baked by the constructor through
     * context.method_32167 into the class_620 model.
     */
    public static final class_5601 LAYER_LOCATION =
            new class_5601(class_2960.method_60655("villager_mod", "hired_guard"), "main");

    private static final class_2960 TEXTURE =
            class_2960.method_60655("villager_mod", "textures/entity/hired_guard.png");

    public HiredGuardRenderer(class_5617.class_5618 context) {
        super(context, new class_620<>(context.method_32167(LAYER_LOCATION)), 0.5f);
    }

    @Override
    public class_2960 method_3931(HiredGuard entity) {
        // The texture is the same for every HiredGuard, whatever its state.
        return TEXTURE;
    }
}
