// Stand-in for the game's world: flat ground whose top y is 64, the blocks set on it, and its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final class_5455 registries;
    private final boolean isClient;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private int topSet = 63;
    private long time;

    public class_1937(MinecraftServer server, class_5321<class_1937> key, class_5455 registries, boolean isClient) {
        this.server = server;
        this.key = key;
        this.registries = registries;
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        return (pos.y() < 64 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    /**
     * The flags are ignored and the result is always true, while the game returns false when
     * nothing changes.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        if (state.method_26204() != class_2246.field_10124) topSet = Math.max(topSet, pos.y());
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        // An entity already in the list is added again here, unlike the game, which refuses a
        // second entity with the same UUID.
        entities.add(entity);
        return true;
    }

    /** The first free y above the highest block of the column. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored, while the game's answer depends on which heightmap is
        // asked for.
        for (int y = topSet; y >= -64; y--) {
            if (method_8320(new class_2338(x, y, z)).method_26204() != class_2246.field_10124) return y + 1;
        }
        return -64;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266();
    }

    public List<class_1297> entities() {
        return List.copyOf(entities);
    }

    void remove(class_1297 entity) {
        entities.remove(entity);
    }

    public void tick() {
        time++;
        for (class_1297 entity : entities()) {
            if (entities.contains(entity)) entity.method_5773();
        }
    }
}
