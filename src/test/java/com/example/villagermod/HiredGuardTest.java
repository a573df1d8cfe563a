/*
 * Tests the hired guard's follow, damage and ownership rules on a test server. hire spawns an
 * owned guard through /vspawn guard where the player stands, unowned places one directly at (x,
 * 64, 0.5) with no owner, and init calls the guard's method_5943. Each follow check moves the
 * owner, runs one server tick and then reads the guard's look and navigation target, its speed or
 * its position.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.villagermod.entity.HiredGuard;
import com.example.villagermod.entity.ModEntities;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class HiredGuardTest {
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    static HiredGuard hire(MinecraftServer server, class_3222 player) {
        assertEquals(1, server.runCommand(player, "/vspawn guard"));
        var all = server.method_30002().entities();
        return (HiredGuard) all.get(all.size() - 1);
    }

    static HiredGuard unowned(class_3218 world, double x) {
        HiredGuard guard = ModEntities.HIRED_GUARD.method_5883(world);
        guard.method_5808(x, 64, 0.5, 0f, 0f);
        world.method_8649(guard);
        return guard;
    }

    static void init(HiredGuard guard) {
        class_3218 world = (class_3218) guard.method_37908();
        guard.method_5943(world, world.method_8404(guard.method_24515()), class_3730.field_16462, null);
    }

    @Test
    void guardWalksToAFarOwnerTeleportsToAFartherOneAndStopsNearby() {
        MinecraftServer server = new MinecraftServer();
        class_3222 owner = Host.join(server, "Follower");
        HiredGuard guard = hire(server, owner);
        class_1408 nav = guard.method_5942();
        owner.method_24203(11.5, 64, 0.5);
        server.tick();
        assertSame(owner, guard.method_5988().target);
        assertSame(owner, nav.target);
        // Walking happens at speed 1.2; after one tick the guard's x is still 0.5, so it has not
        // jumped to the owner.
        assertEquals(1.2, nav.speed);
        assertEquals(0.5, guard.method_23317());
        owner.method_24203(2.5, 64, 0.5);
        server.tick();
        // At 2 blocks the owner is near enough, so the navigation target is cleared.
        assertNull(nav.target);
        // The owner is more than 12 blocks away, so the guard is placed on the owner's exact spot.
        owner.method_24203(30.5, 64, 7.5);
        server.tick();
        assertEquals(30.5, guard.method_23317());
        assertEquals(7.5, guard.method_23321());
    }

    @Test
    void followStartsBeyondTenTeleportsBeyondTwelveAndStopsAtThree() {
        MinecraftServer server = new MinecraftServer();
        class_3222 owner = Host.join(server, "Measurer");
        HiredGuard guard = hire(server, owner);
        class_1408 nav = guard.method_5942();
        // The guard stands at x 0.5. A gap of exactly 10 starts nothing, 12 starts a walk without
        // a jump, and a walk goes on at 3.5 but stops at 3. A gap of 12.1 makes the guard jump to
        // the owner.
        owner.method_24203(10.5, 64, 0.5);
        server.tick();
        assertNull(nav.target);
        owner.method_24203(12.5, 64, 0.5);
        server.tick();
        assertSame(owner, nav.target);
        assertEquals(0.5, guard.method_23317());
        owner.method_24203(4.0, 64, 0.5);
        server.tick();
        assertSame(owner, nav.target);
        owner.method_24203(3.5, 64, 0.5);
        server.tick();
        assertNull(nav.target);
        owner.method_24203(12.6, 64, 0.5);
        server.tick();
        assertEquals(12.6, guard.method_23317());
    }

    @Test
    void followNeedsAnOwnerInTheGuardsOwnWorld() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Absent");
        // The stray at x 20.5 has no owner and neither follows nor moves, even with a player in
        // the world.
        HiredGuard stray = unowned(server.method_30002(), 20.5);
        hire(server, player);
        server.tick();
        assertNull(stray.method_5942().target);
        assertEquals(20.5, stray.method_23317());
        MinecraftServer later = server.restart();
        // The owner is only on another server and a stranger stands at 50.5 here, so neither saved
        // guard looks at anyone or moves.
        Host.join(new MinecraftServer(), "Absent").method_24203(50.5, 64, 0.5);
        Host.join(later, "Stranger").method_24203(50.5, 64, 0.5);
        later.tick();
        for (class_1297 e : later.method_30002().entities().subList(0, 2)) {
            assertNull(((HiredGuard) e).method_5988().target);
            assertNotEquals(50.5, e.method_23317());
        }
    }

    @Test
    void onlyTheOwnersHitsHurtTheGuard() {
        MinecraftServer server = new MinecraftServer();
        class_3222 owner = Host.join(server, "Payer");
        class_3222 rival = Host.join(server, "Rival");
        HiredGuard guard = hire(server, owner);
        // A rival's hit is refused and health stays 200; the owner's 5 land and leave 195.
        assertFalse(guard.method_5643(new class_1282(rival), 5));
        assertEquals(200, guard.health());
        assertTrue(guard.method_5643(new class_1282(owner), 5));
        assertEquals(195, guard.health());
        server.tick();
        // Being hit by its owner does not make the guard target the owner.
        assertNull(guard.target);
    }

    @Test
    void hitsFromMobsFromNobodyOrOnAnUnownedGuardAreRefused() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Bystander");
        class_3218 world = server.method_30002();
        HiredGuard guard = hire(server, player);
        class_1588 zombie = class_1299.field_6051.method_5883(world);
        world.method_8649(zombie);
        // Hits from a mob or from no attacker are refused, and an unowned guard refuses even a
        // player's hit.
        assertFalse(guard.method_5643(new class_1282(zombie), 5));
        assertFalse(guard.method_5643(new class_1282(null), 5));
        HiredGuard stray = unowned(world, 2.5);
        assertFalse(stray.method_5643(new class_1282(player), 5));
        assertEquals(200, guard.health());
        assertEquals(200, stray.health());
    }

    @Test
    void commandInitializeMakesTheNearestPlayerOwnerAndEquipsGear() {
        MinecraftServer server = new MinecraftServer();
        class_3222 near = Host.join(server, "Near");
        Host.join(server, "Far").method_24203(-4.5, 64, 0.5);
        // The guard at x 2.5 is 4 from the near player at 6.5 and 7 from the far one at -4.5, so
        // the near one becomes owner.
        near.method_24203(6.5, 64, 0.5);
        HiredGuard guard = unowned(server.method_30002(), 2.5);
        init(guard);
        assertEquals(near.method_5667(), guard.getOwnerUuid());
        assertSame(class_1802.field_8523, guard.equipped(class_1304.field_6174).getItem());
        assertSame(class_1802.field_8371, guard.equipped(class_1304.field_6173).getItem());
    }

    @Test
    void initializeKeepsAnOwnerOrNoneBeyond16ButStillEquips() {
        MinecraftServer server = new MinecraftServer();
        class_3222 owner = Host.join(server, "Hirer");
        // The only player is at x 0.5, 16 blocks from the guard, so no owner is set, yet the gear
        // is still equipped.
        HiredGuard stray = unowned(server.method_30002(), 16.5);
        init(stray);
        assertNull(stray.getOwnerUuid());
        assertSame(class_1802.field_8371, stray.equipped(class_1304.field_6173).getItem());
        HiredGuard guard = hire(server, owner);
        owner.method_24203(9.5, 64, 0.5);
        Host.join(server, "Closer");
        // That slot is emptied and init fills it again. The owner is kept even though a newer
        // player now stands closer.
        guard.method_5673(class_1304.field_6174, class_1799.field_8037);
        init(guard);
        assertEquals(owner.method_5667(), guard.getOwnerUuid());
        assertSame(class_1802.field_8523, guard.equipped(class_1304.field_6174).getItem());
    }

    @Test
    void ownerIsSavedAsOwnerUuidAndReadBack() {
        MinecraftServer server = new MinecraftServer();
        class_3222 owner = Host.join(server, "Keeper");
        HiredGuard guard = hire(server, owner);
        // The owner is written under the key OwnerUUID.
        assertEquals(owner.method_5667(), guard.save().method_25926("OwnerUUID"));
        HiredGuard back = (HiredGuard) server.restart().method_30002().entities().get(0);
        assertEquals(owner.method_5667(), back.getOwnerUuid());
        // Reading a tag with no owner key leaves the owner already set.
        back.method_5749(new class_2487());
        assertEquals(owner.method_5667(), back.getOwnerUuid());
    }
}
