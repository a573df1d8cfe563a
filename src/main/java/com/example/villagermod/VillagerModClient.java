/*
 * Sets up client-side rendering and one screen hook. For each of the six NPC types it registers a
 * model layer under that renderer's LAYER_LOCATION, then the renderer itself. Every layer is built
 * from the same class_620 model data with 64 by 64 arguments. A global receiver for
 * ScholarMenuPacket passes the work to context.client().execute, so the new ScholarScreen opens on
 * the client thread; the payload itself is never read.
 */
package com.example.villagermod;

import com.example.villagermod.entity.ModEntities;
import com.example.villagermod.entity.client.BankerRenderer;
import com.example.villagermod.entity.client.BountyHunterRenderer;
import com.example.villagermod.entity.client.GravediggerRenderer;
import com.example.villagermod.entity.client.HiredGuardRenderer;
import com.example.villagermod.entity.client.InnkeeperRenderer;
import com.example.villagermod.entity.client.ScholarRenderer;
import com.example.villagermod.network.ScholarMenuPacket;
import com.example.villagermod.screen.ScholarScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5607;
import net.minecraft.class_620;

/**
 * The class is marked client-only, so this initializer belongs to the client environment.
 */
@Environment(EnvType.CLIENT)
public class VillagerModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each layer and its renderer are paired through the renderer's LAYER_LOCATION. The six
        // blocks differ only in which renderer and entity type they name.
        EntityModelLayerRegistry.registerModelLayer(
            HiredGuardRenderer.LAYER_LOCATION,
            () -> class_5607.method_32110(
                class_620.method_32064(),
                64, 64)
        );
        // The renderer is registered through its constructor reference; the same pattern repeats
        // for the other five types.
        EntityRendererRegistry.register(ModEntities.HIRED_GUARD, HiredGuardRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(
            BountyHunterRenderer.LAYER_LOCATION,
            () -> class_5607.method_32110(
                class_620.method_32064(),
                64, 64)
        );
        EntityRendererRegistry.register(ModEntities.BOUNTY_HUNTER, BountyHunterRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(
            BankerRenderer.LAYER_LOCATION,
            () -> class_5607.method_32110(
                class_620.method_32064(),
                64, 64)
        );
        EntityRendererRegistry.register(ModEntities.BANKER, BankerRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(
            InnkeeperRenderer.LAYER_LOCATION,
            () -> class_5607.method_32110(
                class_620.method_32064(),
                64, 64)
        );
        EntityRendererRegistry.register(ModEntities.INNKEEPER, InnkeeperRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(
            ScholarRenderer.LAYER_LOCATION,
            () -> class_5607.method_32110(
                class_620.method_32064(),
                64, 64)
        );
        EntityRendererRegistry.register(ModEntities.SCHOLAR, ScholarRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(
            GravediggerRenderer.LAYER_LOCATION,
            () -> class_5607.method_32110(
                class_620.method_32064(),
                64, 64)
        );
        EntityRendererRegistry.register(ModEntities.GRAVEDIGGER, GravediggerRenderer::new);

        // Network receiver for Scholar GUI
        ClientPlayNetworking.registerGlobalReceiver(
            ScholarMenuPacket.TYPE,
            (payload, context) -> context.client().execute(
                () -> context.client().method_1507(new ScholarScreen())
            )
        );
    }
}
