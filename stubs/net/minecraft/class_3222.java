// Stand-in for the game's server player: its world and its spawn point.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_5321<class_1937> spawnWorld;
    public class_2338 spawnPos;
    public boolean spawnForced;

    /** An offline player: the same name always has the same UUID. */
    public class_3222(class_3218 world, String name) {
        super(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public void method_26284(class_5321<class_1937> world, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        spawnWorld = world;
        spawnPos = pos;
        spawnForced = forced;
    }
}
