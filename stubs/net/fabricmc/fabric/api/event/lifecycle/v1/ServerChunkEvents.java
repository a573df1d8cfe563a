// Stand-in for Fabric API's server chunk events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;
import net.minecraft.class_2818;

public final class ServerChunkEvents {
    public static final Event<Load> CHUNK_LOAD = new Event<>(listeners -> (world, chunk) -> {
        for (Load listener : listeners) listener.onChunkLoad(world, chunk);
    });

    public interface Load {
        /**
         * Takes a plain world here; Fabric API passes a server world.
         */
        void onChunkLoad(class_1937 world, class_2818 chunk);
    }
}
