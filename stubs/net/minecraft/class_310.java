// Stand-in for the game's client: its screen, its world and player once joined, and the entity renderers it creates.
package net.minecraft;

import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    public class_1937 field_1687;
    public class_746 field_1724;
    public final int width = 427, height = 240;
    public final Map<class_1299<?>, class_927<?, ?>> renderers;

    /** Starts the client: its resources load, and with them every registered renderer. */
    public class_310() {
        instance = this;
        renderers = EntityRendererRegistry.createAll(new class_5617.class_5618(EntityModelLayerRegistry.bake()));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(width, height);
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Joins the server as its player: a client world over the server's registries. */
    public void connect(class_3222 player) {
        field_1687 = new class_1937(null, player.method_37908().method_27983(), player.method_37908().method_30349(), true);
        field_1724 = new class_746(field_1687, player);
        field_1755 = null;
    }
}
