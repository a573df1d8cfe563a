/*
 * Sets up the server side of the mod: it registers attributes, spawn placements and biome spawns
 * for six NPC types, then hooks server events. Two death listeners work together. Kills by a
 * player, or by a HiredGuard that has an owner, are credited to nearby BountyHunters whose target
 * matches. A player's inventory is snapshotted in ALLOW_DEATH and handed to
 * Gravedigger.recordDeath in AFTER_DEATH. Chunk loads detect village structure starts and queue
 * one house-building job per new village centre. The end-of-tick handler runs each queued job,
 * which places six buildings at separate spots and spawns one NPC at each.
 */
package com.example.villagermod;

import com.example.villagermod.block.ModBlocks;
import com.example.villagermod.command.ModCommands;
import com.example.villagermod.entity.Banker;
import com.example.villagermod.entity.BountyHunter;
import com.example.villagermod.entity.Gravedigger;
import com.example.villagermod.entity.HiredGuard;
import com.example.villagermod.entity.Innkeeper;
import com.example.villagermod.entity.ModEntities;
import com.example.villagermod.entity.Scholar;
import com.example.villagermod.network.ModNetwork;
import com.example.villagermod.structure.ModStructures;
import com.example.villagermod.world.VillageHouseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VillagerMod implements ModInitializer {
    public static final String MOD_ID = "villager_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Thread-safe queue: chunk events are posted here, tick handler drains it
    private static final ConcurrentLinkedQueue<Runnable> PENDING_BUILDS = new ConcurrentLinkedQueue<>();

    // Each player's inventory as taken on their last fatal hit, kept until the death goes ahead
    private static final Map<UUID, List<class_1799>> FATAL_HIT_ITEMS = new HashMap<>();

    /**
     * Only the path part of each id is compared in the chunk handler, so the namespace is never
     * checked.
     */
    private static final class_2960[] VILLAGE_IDS = {
        class_2960.method_60655("minecraft", "village_plains"),
        class_2960.method_60655("minecraft", "village_savanna"),
        class_2960.method_60655("minecraft", "village_desert"),
        class_2960.method_60655("minecraft", "village_taiga"),
        class_2960.method_60655("minecraft", "village_snowy")
    };

    @Override
    public void onInitialize() {
        // ===== REGISTRATION =====
        ModBlocks.initialize();

        ModEntities.initialize();

        // Each of the six entity types gets its default attribute set from its own class's
        // createAttributes. The same six types get spawn placements and biome spawns below.
        FabricDefaultAttributeRegistry.register(ModEntities.HIRED_GUARD,        HiredGuard.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.BOUNTY_HUNTER,      BountyHunter.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.BANKER,             Banker.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.INNKEEPER,          Innkeeper.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.SCHOLAR,            Scholar.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.GRAVEDIGGER,        Gravedigger.createAttributes());

        // Register bounty kill tracking
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only deaths in a class_3218 level are handled, because the hunter search below runs
            // on that level.
            if (!(entity.method_37908() instanceof class_3218 serverLevel)) return;
            UUID killerUuid = null;
            class_1297 killer = damageSource.method_5529();
            // Credit goes to the player who dealt the blow, or, for a HiredGuard kill, to the
            // guard's owner. A guard without an owner, or any other killer, gives no credit and
            // ends the handler.
            if (killer instanceof class_3222 player) {
                killerUuid = player.method_5667();
            } else if (killer instanceof HiredGuard guard && guard.getOwnerUuid() != null) {
                killerUuid = guard.getOwnerUuid();
            }
            if (killerUuid == null) return;
            // The victim's entity type id, as a namespace:path string, is what each hunter's
            // getBountyTarget is compared against.
            String killedId = class_7923.field_41177.method_10221(entity.method_5864()).toString();
            // The box reaches 256 blocks each way horizontally and 64 vertically from the victim,
            // so 512 by 128 by 512 in all. Hunters outside it get no credit.
            class_238 searchArea = new class_238(
                entity.method_23317() - 256, entity.method_23318() - 64, entity.method_23321() - 256,
                entity.method_23317() + 256, entity.method_23318() + 64, entity.method_23321() + 256);
            for (BountyHunter hunter : serverLevel.method_18467(BountyHunter.class, searchArea)) {
                // Every hunter in range with a matching target is credited, so one kill can count
                // for several hunters.
                if (killedId.equals(hunter.getBountyTarget())) {
                    hunter.registerKill(killerUuid);
                }
            }
        });

        // Track player deaths for gravedigger loot retrieval: the inventory is taken on the fatal
        // hit, before it is dropped, and recorded only in AFTER_DEATH, once the death goes ahead
        // (a totem of undying may still save the player)
        ServerLivingEntityEvents.ALLOW_DEATH.register((deadEntity, damageSource, damageAmount) -> {
            // Non-players pass straight through, and the listener returns true in every case, so
            // it never blocks a death itself.
            if (!(deadEntity instanceof class_3222 sp)) return true;
            List<class_1799> items = new ArrayList<>();
            // Walks every slot index below method_5439 and skips empty stacks, so the list holds
            // only occupied slots, in slot order.
            for (int i = 0; i < sp.method_31548().method_5439(); i++) {
                class_1799 stack = sp.method_31548().method_5438(i);
                if (!stack.method_7960()) items.add(stack.method_7972());
            }
            // Keyed by UUID, so a newer fatal hit on the same player replaces the older snapshot.
            FATAL_HIT_ITEMS.put(sp.method_5667(), items);
            return true;
        });
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (!(entity instanceof class_3222 sp)) return;
            // remove consumes the snapshot, so it is recorded at most once. A null result means
            // there is no snapshot for this player, and nothing is recorded.
            List<class_1799> items = FATAL_HIT_ITEMS.remove(sp.method_5667());
            if (items != null) Gravedigger.recordDeath(sp.method_51469(), sp.method_5667(), items);
        });

        // Register spawn placements
        class_1317.method_20637(ModEntities.HIRED_GUARD,        class_9169.field_48745, class_2902.class_2903.field_13203, class_1308::method_20636);
        // All six placements share the same location, heightmap and class_1308::method_20636
        // predicate; only the entity type differs.
        class_1317.method_20637(ModEntities.BOUNTY_HUNTER,      class_9169.field_48745, class_2902.class_2903.field_13203, class_1308::method_20636);
        class_1317.method_20637(ModEntities.BANKER,             class_9169.field_48745, class_2902.class_2903.field_13203, class_1308::method_20636);
        class_1317.method_20637(ModEntities.INNKEEPER,          class_9169.field_48745, class_2902.class_2903.field_13203, class_1308::method_20636);
        class_1317.method_20637(ModEntities.SCHOLAR,            class_9169.field_48745, class_2902.class_2903.field_13203, class_1308::method_20636);
        class_1317.method_20637(ModEntities.GRAVEDIGGER,        class_9169.field_48745, class_2902.class_2903.field_13203, class_1308::method_20636);

        // ===== BIOME MODIFICATION =====
        Predicate<BiomeSelectionContext> villageSelector =
            BiomeSelectors.tag(class_6908.field_36497)
            .or(BiomeSelectors.tag(class_6908.field_36498))
            .or(BiomeSelectors.tag(class_6908.field_36496))
            .or(BiomeSelectors.tag(class_6908.field_36500))
            .or(BiomeSelectors.tag(class_6908.field_36499));

        // The numbers after the type are weight, minimum group size and maximum group size, so
        // each NPC spawns alone. The guard's weight of 6 is the highest and the gravedigger's 4
        // the lowest, and all six use the same selector over five biome tags.
        BiomeModifications.addSpawn(villageSelector, class_1311.field_6294, ModEntities.HIRED_GUARD,   6, 1, 1);
        BiomeModifications.addSpawn(villageSelector, class_1311.field_6294, ModEntities.BOUNTY_HUNTER, 5, 1, 1);
        BiomeModifications.addSpawn(villageSelector, class_1311.field_6294, ModEntities.BANKER,        5, 1, 1);
        BiomeModifications.addSpawn(villageSelector, class_1311.field_6294, ModEntities.INNKEEPER,     5, 1, 1);
        BiomeModifications.addSpawn(villageSelector, class_1311.field_6294, ModEntities.SCHOLAR,       5, 1, 1);
        BiomeModifications.addSpawn(villageSelector, class_1311.field_6294, ModEntities.GRAVEDIGGER,   4, 1, 1);

        // ===== VILLAGE HOUSE GENERATION ON CHUNK LOAD =====
        ServerChunkEvents.CHUNK_LOAD.register((level, chunk) -> {
            // Only class_3218 levels are processed, because VillageHouseData and the build job
            // both take that type.
            if (!(level instanceof class_3218 serverLevel)) return;

            Map<class_3195, class_3449> starts = chunk.method_12016();
            if (starts.isEmpty()) return;

            class_2378<class_3195> reg = serverLevel.method_30349().method_30530(class_7924.field_41246);

            for (Map.Entry<class_3195, class_3449> entry : starts.entrySet()) {
                // A structure that has no key in the registry is skipped.
                class_5321<class_3195> rk = reg.method_29113(entry.getKey()).orElse(null);
                if (rk == null) continue;

                // For example, a key whose path is village_desert counts as a village whatever its
                // namespace.
                String path = rk.method_29177().method_12832();
                boolean isVillage = false;
                for (class_2960 id : VILLAGE_IDS) {
                    if (id.method_12832().equals(path)) {
                        isVillage = true;
                        break;
                    }
                }
                if (!isVillage) continue;

                class_3449 start = entry.getValue();
                // Starts that fail method_16657 are skipped.
                if (!start.method_16657()) continue;

                // The centre is the integer midpoint of the bounding box; for example, min x 100
                // and max x 151 give cx 125. The same start gives the same centre from any chunk
                // that reports it, which is what the processed check keys on.
                class_3341 bb   = start.method_14969();
                int cx = (bb.method_35415() + bb.method_35418()) / 2;
                int cz = (bb.method_35417() + bb.method_35420()) / 2;

                VillageHouseData data = VillageHouseData.get(serverLevel);
                // A centre already recorded in VillageHouseData ends the whole handler, not just
                // this entry.
                if (data.isProcessed(cx, cz)) return;
                // The centre is marked before the job is queued, so another load of the same
                // village will not queue it again, even before the build has run.
                data.markProcessed(cx, cz);

                // Queue the build for the server tick handler (thread-safe)
                PENDING_BUILDS.add(() -> buildVillageHouses(serverLevel, cx, cz));
                // The handler stops after queuing one village, so at most one build is queued per
                // chunk load.
                return;
            }
        });

        // ===== TICK: drain build queue on server thread =====
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Polls until the queue is empty, so every job queued before or during this drain runs
            // in this tick on the server thread.
            Runnable task;
            while ((task = PENDING_BUILDS.poll()) != null) {
                task.run();
            }
        });

        // ===== SERVER NETWORK =====
        ModNetwork.registerServer();

        // ===== COMMANDS =====
        ModCommands.register();

        LOGGER.info("Villager Mod initialized!");
    }

    // ===== HOUSE BUILDING - called on server thread via tick queue =====

    private static void buildVillageHouses(class_3218 level, int cx, int cz) {
        LOGGER.info("[VillagerMod] Placing village houses at ({}, {})", cx, cz);

        // Multiplication binds tighter than ^, so the seed is (cx*341873128712) xor
        // (cz*132897987541). The same centre always gives the same seed and therefore the same
        // layout; for example, cx 0 and cz 0 give seed 0.
        long seed = cx * 341873128712L ^ cz * 132897987541L;
        Random rng = new Random(seed);

        // build sizes {halfWidth, depth}
        int[][] sizes = {
            {4, 6},  // 0: Guard Barracks   (9x7)
            {5, 7},  // 1: Inn               (11x8)
            {4, 6},  // 2: Bank              (9x7)
            {3, 5},  // 3: Bounty Lodge      (7x6)
            {4, 6},  // 4: Library           (9x7)
            {3, 6},  // 5: Grave Shack       (7x7)
        };

        // Holds the rectangles {minX, minZ, maxX, maxZ} of buildings already placed, each grown by
        // 2 blocks. Later searches test against them so that footprints do not overlap.
        List<int[]> reserved = new ArrayList<>();
        class_2338[] origins = new class_2338[6];

        // Order matters here. Building i is placed knowing only buildings 0 to i-1, and index i
        // ties together sizes, origins and the build and spawn calls below.
        for (int i = 0; i < 6; i++) {
            int hw    = sizes[i][0];
            int depth = sizes[i][1];
            origins[i] = findBuildSpot(level, cx, cz, hw, depth, reserved, rng);
            int ox = origins[i].method_10263(), oz = origins[i].method_10260();
            // The footprint runs from oz-depth to oz in z and from ox-hw to ox+hw in x, the same
            // area isSuitableSpot checks. For example, hw 4 and depth 6 at (0,0) reserve
            // {-6,-8,6,2}.
            reserved.add(new int[]{ox - hw - 2, oz - depth - 2, ox + hw + 2, oz + 2});
        }

        // Structures are built only after all six origins are chosen, so the height checks during
        // the search see the terrain as it was before any of these houses.
        ModStructures.buildGuardBarracks(level,  origins[0]);
        ModStructures.buildInn(level,            origins[1]);
        ModStructures.buildBank(level,           origins[2]);
        ModStructures.buildBountyLodge(level,    origins[3]);
        ModStructures.buildLibrary(level,        origins[4]);
        ModStructures.buildGraveShack(level,     origins[5]);

        // Each NPC spawns at the same offset from its building's origin, applying method_10076(2)
        // and then method_10084.
        spawnNpc(level, ModEntities.HIRED_GUARD,   origins[0].method_10076(2).method_10084());
        spawnNpc(level, ModEntities.INNKEEPER,     origins[1].method_10076(2).method_10084());
        spawnNpc(level, ModEntities.BANKER,        origins[2].method_10076(2).method_10084());
        spawnNpc(level, ModEntities.BOUNTY_HUNTER, origins[3].method_10076(2).method_10084());
        spawnNpc(level, ModEntities.SCHOLAR,       origins[4].method_10076(2).method_10084());
        spawnNpc(level, ModEntities.GRAVEDIGGER,   origins[5].method_10076(2).method_10084());
    }

    /** Scan rings around village centre for a flat, clear build spot. */
    private static class_2338 findBuildSpot(class_3218 level, int cx, int cz,
            int hw, int depth, List<int[]> reserved, Random rng) {
        // Makes up to 100 tries, with the radius growing by 0.63 per try from 12 to about 74.4
        // blocks and a fresh random angle each time. The first suitable spot wins and takes its y
        // from the heightmap.
        for (int attempt = 0; attempt < 100; attempt++) {
            double r     = 12 + attempt * 0.63;
            double angle = rng.nextDouble() * Math.PI * 2;
            // The int cast truncates toward zero, so offsets round toward the centre.
            int x = cx + (int)(r * Math.cos(angle));
            int z = cz + (int)(r * Math.sin(angle));

            if (isSuitableSpot(level, x, z, hw, depth, reserved)) {
                int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
                return new class_2338(x, y, z);
            }
        }
        LOGGER.warn("[VillagerMod] Could not find clear spot near ({},{}); using fallback", cx, cz);
        // The fallback spot skips isSuitableSpot and the reserved list. Its x lands within 29
        // blocks either side of cx, and its z falls from 20 to 49 blocks below cz.
        int x = cx + (int)((rng.nextDouble() - 0.5) * 60);
        int z = cz - 20 - (int)(rng.nextDouble() * 30);
        int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
        return new class_2338(x, y, z);
    }

    private static boolean isSuitableSpot(class_3218 level, int ox, int oz,
            int hw, int depth, List<int[]> reserved) {
        // baseY is the heightmap height at the origin and serves as the reference for the flatness
        // check.
        int baseY = level.method_8624(class_2902.class_2903.field_13203, ox, oz);

        // Reject spots that are too low or too high
        if (baseY < 62 || baseY > 250) return false;

        // Check flatness, sampling every second block
        for (int dx = -hw; dx <= hw; dx += 2) {
            // Samples a grid at step 2 starting from -hw and -depth. For hw 3 the sampled columns
            // are -3, -1, 1 and 3, so the centre column is skipped. Any sample more than 3 blocks
            // from baseY fails the spot.
            for (int dz = -depth; dz <= 0; dz += 2) {
                int sx = ox + dx, sz = oz + dz;
                int sy = level.method_8624(class_2902.class_2903.field_13203, sx, sz);
                if (Math.abs(sy - baseY) > 3) return false;

                // Skip spots resting on excluded surface blocks
                var surface = level.method_8320(new class_2338(sx, sy - 1, sz)).method_26204();
                if (surface == class_2246.field_10194) return false;
                if (surface == class_2246.field_10255) return false;
            }
        }

        // Check no overlap with already-reserved areas
        int x1 = ox - hw - 1, x2 = ox + hw + 1;
        int z1 = oz - depth - 1, z2 = oz + 1;
        // Uses a 1-block margin and strict comparisons against rectangles already grown by 2. For
        // example, against {-6,-8,6,2}, a hw-3 spot at ox 10 gives x1 of 6; since 6 < 6 is false,
        // the spot is allowed, leaving a two-block gap between footprints.
        for (int[] r : reserved) {
            if (x1 < r[2] && x2 > r[0] && z1 < r[3] && z2 > r[1]) return false;
        }
        return true;
    }

    private static <T extends class_1308> void spawnNpc(
            class_3218 level, class_1299<T> type, class_2338 pos) {
        // A null from method_5883 means no entity was created, and nothing is spawned.
        T entity = type.method_5883(level);
        if (entity == null) return;
        // Adding 0.5 places the entity in the middle of the block column; y is used as given.
        entity.method_24203(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        level.method_8649(entity);
    }
}
