/*
 * Drives the bounty hunter through a test server: it spawns the hunter with /vspawn bounty,
 * overwrites its target and reward through entity data, kills mobs with chosen killers and reads
 * the reply to a right click. The helpers build on each other. hunter spawns and sets the bounty,
 * kill spawns a mob and deals it 1000 damage, click interacts and returns the newest chat line,
 * and paid checks whether that line reports payment. The tests cover who may claim, the kill box
 * around the dead mob, the daily refresh and a restart.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.villagermod.entity.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class BountyHunterTest {
    /**
     * Padded with spaces so fresh matches a whole id as " name "; a target such as cave_spider
     * gives " cave_spider ", which is not found.
     */
    static final String MOBS = " zombie skeleton creeper spider witch pillager drowned husk phantom ";

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    /**
     * The caller passes the mob as shown in chat, with spaces, for example "cave spider" for the
     * id cave_spider.
     */
    static String ask(String mob, int reward) {
        return "Bounty: Kill a " + mob + " and earn " + reward + " emeralds. Come back when it's done.";
    }

    static <T> T find(MinecraftServer server, Class<T> type) {
        // Takes the first matching entity in the overworld list; get throws if none was spawned.
        return server.method_30002().entities().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    // /vspawn bounty at the player (0.5, 64, 0.5), then the bounty set via entity data
    static BountyHunter hunter(MinecraftServer server, class_3222 player, String target, int reward) {
        assertEquals(1, server.runCommand(player, "/vspawn bounty"));
        return set(find(server, BountyHunter.class), new class_2487(), target, reward);
    }

    static BountyHunter set(BountyHunter hunter, class_2487 nbt, String target, int reward) {
        // The minecraft: namespace is added here, so callers pass bare ids such as zombie.
        nbt.method_10582("BountyTarget", "minecraft:" + target);
        nbt.method_10569("BountyReward", reward);
        // Reading only the two keys leaves other fields alone; passing hunter.save() as the tag
        // instead keeps the saved kill list as well.
        hunter.method_5749(nbt);
        return hunter;
    }

    /**
     * Checks a newly picked bounty: its set time equals the given tick, the target is one of the
     * nine ids in MOBS and the reward is from 3 to 8.
     */
    static void fresh(BountyHunter hunter, long time) {
        class_2487 nbt = hunter.save();
        assertEquals(time, nbt.method_10537("BountySetTime"));
        assertTrue(MOBS.contains(hunter.getBountyTarget().replace("minecraft:", " ") + " "));
        int reward = nbt.method_10550("BountyReward");
        assertTrue(reward >= 3 && reward <= 8);
    }

    static void kill(MinecraftServer server, class_1299<?> type, class_1297 killer, double... at) {
        class_1297 mob = type.method_5883(server.method_30002());
        mob.method_24203(at[0], at[1], at[2]);
        server.method_30002().method_8649(mob);
        // 1000 damage kills in one hit; a null killer gives a death with no attacker.
        mob.method_5643(new class_1282(killer), 1000);
    }

    static String click(BountyHunter hunter, class_3222 player) {
        hunter.interact(player, class_1268.field_5808);
        // Only the newest message is read, so each click must be checked before the next one.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    static boolean paid(BountyHunter hunter, class_3222 player) {
        return click(hunter, player).startsWith("Bounty complete!");
    }

    @Test
    void rightClickShowsTheBounty() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Asker");
        BountyHunter hunter = hunter(server, player, "zombie", 5);
        assertEquals(ask("zombie", 5), click(hunter, player));
        assertEquals(ask("cave spider", 7), click(set(hunter, new class_2487(), "cave_spider", 7), player));
    }

    @Test
    void aTargetKillIsPaidOnceOnTheKillersNextClick() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Slayer");
        class_3222 other = Host.join(server, "Onlooker");
        BountyHunter hunter = hunter(server, player, "zombie", 5);
        kill(server, class_1299.field_6051, player, 10, 64, 10);
        // Another player still gets the offer, so the kill counts only for the one who made it.
        assertEquals(ask("zombie", 5), click(hunter, other));
        assertEquals("Bounty complete! Here are 5 emeralds. Good work.", click(hunter, player));
        class_1799 emeralds = player.method_31548().method_5438(0);
        assertTrue(emeralds.method_31574(class_1802.field_8687) && emeralds.method_7947() == 5);
        // The killer gets the plain offer again after payment, so one kill pays once.
        assertEquals(ask("zombie", 5), click(hunter, player));
        // full inventory
        for (int i = 0; i < 36; i++) other.method_31548().setStack(i, new class_1799(class_1802.field_8523, 1));
        // With all 36 slots taken, the 5 emeralds cannot go into the inventory and land in
        // dropped.
        kill(server, class_1299.field_6051, other, 0, 64, 0);
        assertTrue(paid(hunter, other));
        assertEquals(5, other.dropped.get(0).method_7947());
    }

    @Test
    void onlyTargetKillsByPlayersOrOwnedGuardsCount() {
        MinecraftServer server = new MinecraftServer();
        class_3222 owner = Host.join(server, "Employer");
        assertEquals(1, server.runCommand(owner, "/vspawn guard"));
        BountyHunter hunter = hunter(server, owner, "zombie", 4);
        // A kill of another mob type, a kill with no attacker and a kill by a freshly made guard
        // with no owner must all leave the owner unpaid.
        kill(server, class_1299.field_6137, owner, 0, 64, 0);
        kill(server, class_1299.field_6051, null, 0, 64, 0);
        kill(server, class_1299.field_6051, ModEntities.HIRED_GUARD.method_5883(server.method_30002()), 0, 64, 0);
        assertFalse(paid(hunter, owner));
        // The guard from /vspawn guard belongs to the owner, so its zombie kill pays the owner.
        kill(server, class_1299.field_6051, find(server, HiredGuard.class), 5, 64, 5);
        assertTrue(paid(hunter, owner));
    }

    @Test
    void onlyHuntersInTheBoxAroundTheDeadLearnOfIt() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Ranger");
        BountyHunter hunter = hunter(server, player, "zombie", 5);
        // Half-widths of the box around the hunter at (0.5, 64, 0.5). i / 4 picks the axis, i % 4
        // < 2 the plus side and even i places the kill 0.1 inside. For example, i = 0 gives x
        // 256.4 and is paid, i = 1 gives x 256.6 and is not, and i = 6 gives y 0.1 and is paid.
        double[] half = {256, 64, 256};
        for (int i = 0; i < 12; i++) { // per axis and side: 0.1 in, then out
            double[] at = {0.5, 64, 0.5};
            at[i / 4] += (i % 4 < 2 ? 1 : -1) * (half[i / 4] + (i % 2 == 0 ? -0.1 : 0.1));
            kill(server, class_1299.field_6051, player, at);
            assertEquals(i % 2 == 0, paid(hunter, player));
        }
    }

    @Test
    void aDayAfterTheLastRefreshANewBountyIsPickedAndKillsForgotten() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Waiter");
        // Seven ticks first, so the hunter's bounty set time is 7.
        for (int t = 0; t < 7; t++) server.tick();
        server.runCommand(player, "/vspawn bounty");
        BountyHunter hunter = find(server, BountyHunter.class);
        fresh(hunter, 7);
        set(hunter, new class_2487(), "zombie", 100);
        kill(server, class_1299.field_6051, player, 0, 64, 0);
        set(hunter, hunter.save(), "cave_spider", 100);
        // This reaches tick 24006, one short of a day after tick 7, so the recorded kill is still
        // held.
        for (int t = 0; t < 23999; t++) server.tick();
        assertEquals(1, hunter.save().method_10554("CompletedPlayers", 10).size());
        // Tick 24007 = 7 + 24000 brings the refresh, which picks a new bounty and forgets the
        // kill.
        server.tick();
        fresh(hunter, 24007);
        assertFalse(paid(hunter, player));
    }

    @Test
    void bountyAndKillsAreSavedAndTheHunterTakesNoDamage() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Keeper");
        for (int t = 0; t < 3; t++) server.tick();
        BountyHunter hunter = hunter(server, player, "skeleton", 6);
        // The hunter refuses even 1000 damage and stays at 30 health.
        assertFalse(hunter.method_5643(new class_1282(player), 1000));
        assertEquals(30f, hunter.health());
        kill(server, class_1299.field_6137, player, 0, 64, 0);
        // The set time 3 and the unpaid skeleton kill both come back after the restart, and the
        // kill pays once.
        MinecraftServer next = server.restart();
        player = Host.join(next, "Keeper");
        hunter = find(next, BountyHunter.class);
        assertEquals(3L, hunter.save().method_10537("BountySetTime"));
        assertTrue(paid(hunter, player));
        assertEquals(ask("skeleton", 6), click(hunter, player));
    }
}
