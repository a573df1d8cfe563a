/*
 * Tracks which 128-block cells of a level have been handled, and keeps that record across saves.
 * get returns the level's instance stored under DATA_KEY; callers test isProcessed and call
 * markProcessed, while method_75 writes the set and load reads it back.
 */
package com.example.villagermod.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class VillageHouseData extends class_18 {

    private static final String DATA_KEY = "villager_mod_village_houses";

    private final Set<Long> processed = new HashSet<>();

    public static VillageHouseData get(class_3218 level) {
        return level.method_17983().method_17924(
                new class_18.class_8645<>(VillageHouseData::new, VillageHouseData::load, null),
                DATA_KEY
        );
    }

    private static VillageHouseData load(class_2487 tag, class_7225.class_7874 registries) {
        VillageHouseData data = new VillageHouseData();
        // Must read the same "processed" key that method_75 writes, or saved cells come back
        // empty.
        for (long v : tag.method_10565("processed")) {
            data.processed.add(v);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        tag.method_10564("processed", processed.stream().mapToLong(Long::longValue).toArray());
        return tag;
    }

    /**
     * Any x and z that fall in the same 128-block cell get the same answer.
     */
    public boolean isProcessed(int x, int z) {
        return processed.contains(key(x, z));
    }

    public void markProcessed(int x, int z) {
        processed.add(key(x, z));
        method_80();
    }

    // Packs the 128-block cell coordinates into one long: x cell in the high half, z cell in the low half.
    private static long key(int x, int z) {
        // The mask stops a negative z cell from filling the high half with ones; for example,
        // x=300 and z=-1 give cells 2 and -1, so the key is 0x2FFFFFFFF.
        return ((long)(x >> 7)) << 32 | ((z >> 7) & 0xFFFFFFFFL);
    }
}
