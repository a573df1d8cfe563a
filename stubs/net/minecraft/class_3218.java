// Stand-in for the game's server world: its persistent states, entity queries, and chunk loads.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final class_26 states;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_5455 registries, Map<String, class_2487> saved) {
        super(server, key, registries, false);
        this.states = new class_26(saved, registries);
    }

    public class_26 method_17983() {
        return states;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities().stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box.contains(e.method_23317(), e.method_23318(), e.method_23321())).toList();
    }

    public class_3222 method_18470(UUID uuid) {
        return entities().stream().filter(e -> e instanceof class_3222 && e.method_5667().equals(uuid))
            .map(class_3222.class::cast).findFirst().orElse(null);
    }

    /**
     * The flag is ignored and spectators count in this stub, unlike the game, which skips
     * spectators, and creative players too when the flag is set.
     */
    @Override
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 e : entities()) {
            double dx = e.method_23317() - x, dy = e.method_23318() - y, dz = e.method_23321() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if (e instanceof class_1657 player && d < best) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    public void loadChunk(class_2818 chunk) {
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk);
    }
}
