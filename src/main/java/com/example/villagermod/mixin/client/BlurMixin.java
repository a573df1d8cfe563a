/*
 * Client-only mixin on class_757. It cancels method_57796 at its head whenever the open screen is
 * a ScholarScreen and leaves that pass running for every other screen.
 */
package com.example.villagermod.mixin.client;

import com.example.villagermod.screen.ScholarScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class BlurMixin {

    // Skip the background blur pass while the scholar screen is open.
    @Inject(method = "method_57796", at = @At("HEAD"), cancellable = true)
    private void noBlurForScholar(float partialTick, CallbackInfo ci) {
        // The client's current screen is read on every call, so the check follows screen changes
        // without keeping any state.
        if (class_310.method_1551().field_1755 instanceof ScholarScreen) {
            ci.cancel();
        }
    }
}
