/*
 * Tests the mod's village houses. When a chunk holding a village start with pieces loads, the mod
 * marks that village's cell as processed and saves the mark. At the end of the next server tick it
 * builds six houses, each with its door and NPC. Helpers reach the world's structure registry and
 * make starts centred on a given point, and origins turns each NPC's position back into its
 * house's door. The tests cover placement distance and spacing, which chunks are ignored,
 * persistence across a restart, the fallback site when no terrain suits, and the gossip hut
 * builder on its own.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.villagermod.entity.ModEntities;
import com.example.villagermod.structure.ModStructures;
import com.example.villagermod.world.VillageHouseData;
import java.util.List;
import java.util.Map;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class VillageHousesTest {
    /**
     * The six NPC types in the order the houses are built, which is also their order in the
     * world's entity list.
     */
    static final List<class_1299<?>> NPCS = List.of(ModEntities.HIRED_GUARD, ModEntities.INNKEEPER, ModEntities.BANKER,
        ModEntities.BOUNTY_HUNTER, ModEntities.SCHOLAR, ModEntities.GRAVEDIGGER);
    /**
     * DOORS[i] and SIZES[i] belong to NPCS[i].
     */
    static final class_2248[] DOORS = {class_2246.field_9973, class_2246.field_10149, class_2246.field_9973,
        class_2246.field_10403, class_2246.field_10149, class_2246.field_10149};
    /**
     * Per house {x, z}: how far it reaches east and west of its door, and how far north of the
     * door; the spacing check in the first test demands a 3-block gap beyond these.
     */
    static final int[][] SIZES = {{4, 6}, {5, 7}, {4, 6}, {3, 5}, {4, 6}, {3, 6}};

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    static class_3195 structure(class_3218 world, String namespace, String path) {
        // Registers a bare structure under the id when none exists, so repeated calls with one id
        // on the same world give the same instance.
        class_2378<class_3195> reg = world.method_30349().method_30530(class_7924.field_41246);
        class_2960 id = class_2960.method_60655(namespace, path);
        return reg.get(id) != null ? reg.get(id) : class_2378.method_10230(reg, id, new class_3195());
    }

    static class_3449 start(int cx, int cz, int pieces) {
        // A 41 × 43 box from y 60 to 80 centred exactly on (cx, cz); start(120, 120, 3) spans x
        // 100..140 and z 99..141, and a piece count of 0 counts as no village.
        return new class_3449(new class_3341(cx - 20, 60, cz - 21, cx + 20, 80, cz + 21), pieces);
    }

    /** The six NPCs in build order, and the door (origin) of each: one down and two south of the NPC. */
    static List<class_2338> origins(class_3218 world) {
        // Fails unless exactly the six NPCs exist, in build order, so indexes into the result
        // match DOORS and SIZES.
        assertEquals(NPCS, world.entities().stream().map(class_1297::method_5864).toList());
        return world.entities().stream().map(class_1297::method_24515)
            .map(p -> new class_2338(p.x(), p.y() - 1, p.z() + 2)).toList();
    }

    @Test
    void aVillageChunkLoadBuildsSixApartHousesWithTheirNpcsAtTheTickEnd() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        // The namespace here is not minecraft, yet the taiga village is still handled.
        world.loadChunk(new class_2818(Map.of(structure(world, "other", "village_taiga"), start(120, 120, 3))));
        // The cell is marked and the saved state gets its key during the chunk load itself, while
        // nothing is spawned until the tick.
        assertTrue(VillageHouseData.get(world).isProcessed(120, 120));
        assertTrue(world.method_17983().save().containsKey("villager_mod_village_houses"));
        assertTrue(world.entities().isEmpty());
        server.tick();
        List<class_2338> o = origins(world);
        for (int i = 0; i < 6; i++) {
            class_2338 p = o.get(i);
            assertSame(DOORS[i], world.method_8320(p).method_26204(), "door " + i);
            assertEquals(64, p.y());
            int dx = p.x() - 120, dz = p.z() - 120;
            // The first house must be within 12 blocks of the centre (12² = 144); the rest within
            // 75.
            assertTrue(dx * dx + dz * dz <= (i == 0 ? 144 : 75 * 75), p.toString());
            for (int j = 0; j < i; j++) {
                class_2338 q = o.get(j);
                // Two houses are far enough apart if their x spans leave 3 blocks between them, or
                // one's north edge lies 3 or more blocks south of the other's door; sizes 4 and 5
                // need door x values 12 apart.
                assertTrue(Math.abs(p.x() - q.x()) >= SIZES[i][0] + SIZES[j][0] + 3
                    || p.z() - SIZES[i][1] - q.z() >= 3 || q.z() - SIZES[j][1] - p.z() >= 3, i + " too near " + j);
            }
        }
        // A second tick adds no NPCs, so each village is built once.
        server.tick();
        assertEquals(6, world.entities().size());
    }

    @Test
    void chunksWithoutANewVillageBuildNothingAlsoAfterARestart() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        class_3195 plains = structure(world, "minecraft", "village_plains");
        world.loadChunk(new class_2818(Map.of()));
        // A non-village structure, an unregistered structure and a plains village with 0 pieces:
        // none is built or marked.
        world.loadChunk(new class_2818(Map.of(structure(world, "minecraft", "pillager_outpost"), start(0, 0, 3),
            new class_3195(), start(0, 0, 3), plains, start(0, 0, 0))));
        server.tick();
        assertFalse(VillageHouseData.get(world).isProcessed(0, 0));
        assertTrue(world.entities().isEmpty());
        world.loadChunk(new class_2818(Map.of(plains, start(0, 0, 3))));
        // Centre (127, 127) lies in the same 128-block cell as (0, 0).
        world.loadChunk(new class_2818(Map.of(structure(world, "minecraft", "village_desert"), start(127, 127, 3))));
        // Only one village per cell is built, giving six NPCs rather than twelve.
        server.tick();
        assertEquals(6, world.entities().size());
        // After the restart the saved mark is read back, so reloading the plains village at (0, 0)
        // adds nobody and the list stays the six NPCs.
        server = server.restart();
        world = server.method_30002();
        assertTrue(VillageHouseData.get(world).isProcessed(0, 0));
        world.loadChunk(new class_2818(Map.of(structure(world, "minecraft", "village_plains"), start(0, 0, 3))));
        server.tick();
        assertEquals(NPCS, world.entities().stream().map(class_1297::method_5864).toList());
    }

    @Test
    void withNoSuitableSpotAllSixGoToTheFallbackNorthOfTheCentre() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        class_2680 stone = class_2246.field_10056.method_9564();
        // West: tops alternate 64/68 every two columns; east: flat but top y 251; between: the two excluded surfaces.
        for (int x = -80; x <= 80; x++) {
            for (int z = -82; z <= 75; z++) {
                if (x > 31) world.method_8652(new class_2338(x, 250, z), stone, 3);
                else if (x >= -31) world.method_8652(new class_2338(x, 63, z),
                    ((x + z & 1) == 0 ? class_2246.field_10194 : class_2246.field_10255).method_9564(), 3);
                else if ((x & 2) == 0) world.method_8652(new class_2338(x, 67, z), stone, 3);
            }
        }
        world.loadChunk(new class_2818(Map.of(structure(world, "minecraft", "village_snowy"), start(0, 0, 3))));
        server.tick();
        // Each door ends within 30 blocks east or west of the centre and 20 to 49 blocks north of
        // it, at y 64.
        for (class_2338 p : origins(world)) {
            assertTrue(Math.abs(p.x()) <= 30 && p.z() <= -20 && p.z() >= -49 && p.y() == 64, p.toString());
        }
        // Even at the fallback the last house, the gravedigger's, keeps its own door block.
        assertSame(class_2246.field_10149, world.method_8320(origins(world).get(5)).method_26204());
    }

    @Test
    void gossipHutBuilderPlacesItsDoorWallsAndRoof() {
        class_3218 world = new MinecraftServer().method_30002();
        // Builds straight from the origin, without a village or an NPC.
        ModStructures.buildGossipHut(world, new class_2338(5, 64, 5));
        class_2680 lower = world.method_8320(new class_2338(5, 64, 5));
        assertSame(class_2246.field_10352, lower.method_26204());
        // The door faces field_11043, with its lower half at the origin and its upper half one
        // block up.
        assertEquals(class_2350.field_11043, lower.get(class_2323.field_10938));
        assertEquals(class_2756.field_12607, lower.get(class_2323.field_10946));
        assertEquals(class_2756.field_12609, world.method_8320(new class_2338(5, 65, 5)).get(class_2323.field_10946));
        // Spot checks at offsets from the origin (5, 64, 5): (+3, +3, −5), (+1, +2, −5), (0, +4,
        // −3), (0, −1, −3) and (0, 0, +1), matched index for index with blocks.
        int[][] cells = {{8, 67, 0}, {6, 66, 0}, {5, 68, 2}, {5, 63, 2}, {5, 64, 6}};
        class_2248[] blocks = {class_2246.field_10511, class_2246.field_10148, class_2246.field_10257,
            class_2246.field_10148, class_2246.field_10484};
        for (int i = 0; i < cells.length; i++) {
            assertSame(blocks[i], world.method_8320(new class_2338(cells[i][0], cells[i][1], cells[i][2])).method_26204());
        }
    }
}
