/*
 * Checks what loading the mod registers and how its command roots behave. The first test reads the
 * block, item and entity registries, the spawn restrictions, the biome spawn list, both payload
 * registries and the test log after Host.load. The other tests run /vspawn, /villager and
 * /villager house on fresh servers and check the chat replies, the summoned entity's type and
 * block, the guard's gear and the blocks placed.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.villagermod.block.GuardPostBlock;
import com.example.villagermod.entity.*;
import com.example.villagermod.network.ScholarMenuPacket;
import com.example.villagermod.network.ScholarPurchasePacket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class LoadingAndCommandsTest {
    /**
     * The order matters: it must match the spawn list order and the word order in the house test,
     * which compares each summoned type with TYPES.get(i).
     */
    static final List<class_1299<?>> TYPES = List.of(ModEntities.HIRED_GUARD, ModEntities.BOUNTY_HUNTER,
        ModEntities.BANKER, ModEntities.INNKEEPER, ModEntities.SCHOLAR, ModEntities.GRAVEDIGGER);

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    @Test
    void loadingRegistersBlockEntitiesSpawnsAndPayloads() throws Exception {
        class_2960 post = class_2960.method_60655("villager_mod", "guard_post");
        assertInstanceOf(GuardPostBlock.class, class_7923.field_41175.get(post));
        // The item registered as guard_post wraps the same block instance as the block registry
        // entry.
        assertSame(class_7923.field_41175.get(post), ((class_1747) class_7923.field_41178.get(post)).block);
        for (String id : List.of("hired_guard", "bounty_hunter", "banker", "innkeeper", "scholar", "gravedigger")) {
            class_1299<?> type = class_7923.field_41177.get(class_2960.method_60655("villager_mod", id));
            assertTrue(TYPES.contains(type), id);
            assertNotNull(type.attributes, id);
            assertEquals(class_9169.field_48745, class_1317.RESTRICTIONS.get(type).location(), id);
        }
        assertEquals(200.0, ModEntities.HIRED_GUARD.attributes.get(class_5134.field_23716));
        var spawns = BiomeModifications.SPAWNS;
        assertEquals(TYPES, spawns.stream().map(BiomeModifications.Spawn::type).toList());
        // Weight 6 for the guard, 5 for the next four types and 4 for the gravedigger, in TYPES
        // order.
        assertEquals(List.of(6, 5, 5, 5, 5, 4), spawns.stream().map(BiomeModifications.Spawn::weight).toList());
        for (var spawn : spawns) {
            assertEquals(class_1311.field_6294, spawn.group());
            assertEquals(1, spawn.minGroupSize());
            assertEquals(1, spawn.maxGroupSize());
            // The selector accepts a biome carrying that tag and rejects one with no tags.
            assertTrue(spawn.selector().test(tag -> tag.equals(class_6908.field_36499)));
            assertFalse(spawn.selector().test(tag -> false));
        }
        assertTrue(PayloadTypeRegistry.playS2C().has(ScholarMenuPacket.TYPE));
        assertTrue(PayloadTypeRegistry.playC2S().has(ScholarPurchasePacket.TYPE));
        assertTrue(Files.readString(Path.of("target/test.log")).contains("Villager Mod initialized!"));
    }

    @Test
    void spawnCommandsSummonWhereThePlayerStands() {
        String[] words = {"guard", "bounty", "banker", "innkeeper", "scholar", "gravedigger"};
        Class<?>[] classes = {HiredGuard.class, BountyHunter.class, Banker.class, Innkeeper.class, Scholar.class, Gravedigger.class};
        String[] names = {"Hired Guard", "Bounty Hunter", "Banker", "Innkeeper", "Scholar", "Gravedigger"};
        for (String root : List.of("vspawn", "villager")) {
            for (int i = 0; i < words.length; i++) {
                MinecraftServer server = new MinecraftServer();
                class_3222 player = Host.join(server, "Spawner");
                player.method_24203(10.5, 64, -3.5);
                // Five ticks before the command, so a hunter's BountySetTime comes out as 5.
                for (int t = 0; t < 5; t++) server.tick();
                assertEquals(1, server.runCommand(player, "/" + root + " " + words[i]));
                assertEquals(names[i] + " summoned!", player.messages.get(0).getString());
                // Index 0 is the player, so the summoned NPC is second.
                class_1297 npc = server.method_30002().entities().get(1);
                assertInstanceOf(classes[i], npc);
                // The player at (10.5, 64, -3.5) stands in block (10, 64, -4), and the NPC is
                // placed there.
                assertEquals(new class_2338(10, 64, -4), npc.method_24515());
                if (npc instanceof HiredGuard guard) {
                    assertEquals(player.method_5667(), guard.getOwnerUuid());
                    assertSame(class_1802.field_8523, guard.equipped(class_1304.field_6174).getItem());
                    assertSame(class_1802.field_8396, guard.equipped(class_1304.field_6172).getItem());
                    assertSame(class_1802.field_8660, guard.equipped(class_1304.field_6166).getItem());
                    assertSame(class_1802.field_8371, guard.equipped(class_1304.field_6173).getItem());
                }
                if (npc instanceof BountyHunter hunter) {
                    class_2487 nbt = new class_2487();
                    hunter.method_5652(nbt);
                    assertEquals(5L, nbt.method_10537("BountySetTime"));
                }
            }
        }
    }

    @Test
    void commandsFromTheConsoleOrAPlayerWhoIsNoOperatorSpawnAndBuildNothing() {
        MinecraftServer server = new MinecraftServer();
        for (String command : List.of("/vspawn guard", "/villager bounty", "/villager house banker")) {
            // A null source stands for the console; each command returns 0 and spawns nothing.
            assertEquals(0, server.runCommand(null, command));
        }
        assertTrue(server.method_30002().entities().isEmpty());
        // A player who joins this way is no operator, so each command answers "Unknown command"
        // and does nothing.
        class_3222 guest = server.join("Guest");
        for (String command : List.of("/vspawn guard", "/villager bounty", "/villager house banker")) {
            assertEquals(0, server.runCommand(guest, command));
            assertEquals("Unknown command: " + command.substring(1), guest.messages.get(guest.messages.size() - 1).getString());
        }
        assertEquals(List.of(guest), server.method_30002().entities());
        // No house was built, so the door spot two blocks north of the player is still air.
        assertSame(class_2246.field_10124, server.method_30002().method_8320(new class_2338(0, 64, -2)).method_26204());
    }

    @Test
    void houseCommandsBuildNorthOfThePlayerWithTheirNpcInside() {
        String[] words = {"guard", "bounty", "banker", "innkeeper", "scholar", "gravedigger"};
        String[] said = {"Guard Barracks built!", "Bounty Hunter Lodge built!", "Bank built!", "Inn built!",
            "Library built!", "Graveyard Shack built!"};
        class_2248[] doors = {class_2246.field_9973, class_2246.field_10403, class_2246.field_9973,
            class_2246.field_10149, class_2246.field_10149, class_2246.field_10149};
        for (int i = 0; i < words.length; i++) {
            MinecraftServer server = new MinecraftServer();
            class_3222 player = Host.join(server, "Builder");
            assertEquals(1, server.runCommand(player, "/villager house " + words[i]));
            assertEquals(said[i], player.messages.get(0).getString());
            class_3218 world = server.method_30002();
            // The player stands in block (0, 64, 0), so the door sits 2 blocks north at z -2, with
            // lower and upper halves at y 64 and 65.
            class_2680 lower = world.method_8320(new class_2338(0, 64, -2));
            assertSame(doors[i], lower.method_26204());
            assertEquals(class_2756.field_12607, lower.get(class_2323.field_10946));
            assertEquals(class_2756.field_12609, world.method_8320(new class_2338(0, 65, -2)).get(class_2323.field_10946));
            // The space just inside the door at (0, 65, -3) is left as air.
            assertSame(class_2246.field_10124, world.method_8320(new class_2338(0, 65, -3)).method_26204(), said[i]);
            class_1297 npc = world.entities().get(1);
            assertSame(TYPES.get(i), npc.method_5864());
            // The house NPC stands at (0, 64, -4), inside behind the door.
            assertEquals(new class_2338(0, 64, -4), npc.method_24515());
        }
    }
}
