/*
 * Checks that, once the host has loaded the mod, the client holds one renderer per NPC type, keyed
 * in the same order as LoadingAndCommandsTest.TYPES. For each type it compares the renderer's
 * model root with a 64-by-64 part and asks for the texture of a freshly created entity. It expects
 * that texture to be villager_mod:textures/entity/<registry path>.png and requires the file under
 * /assets on the test classpath.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class RenderersTest {
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyNpcHasARendererWithItsLayerAndTexture() {
        class_1937 world = new MinecraftServer().method_30002();
        var renderers = class_310.method_1551().renderers;
        assertEquals(LoadingAndCommandsTest.TYPES, renderers.keySet().stream().toList());
        for (class_1299<?> type : LoadingAndCommandsTest.TYPES) {
            class_927 renderer = renderers.get(type);
            assertEquals(new class_630(64, 64), renderer.model.root);
            class_2960 texture = renderer.method_3931((class_1308) type.method_5883(world));
            String path = class_7923.field_41177.method_10221(type).method_12832();
            assertEquals(class_2960.method_60655("villager_mod", "textures/entity/" + path + ".png"), texture);
            assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), path);
        }
    }
}
