/*
 * Tests the banker, innkeeper and gravedigger on a fresh server per test, driving each by right
 * clicks and checking chat replies, slot counts and dropped stacks. spawn runs /vspawn and takes
 * the last overworld entity as the new NPC, click returns the player's newest message, and put and
 * n set and read a slot. The banker keeps per-player balances in BankData. The innkeeper trades 3
 * emeralds for a spawn point. The gravedigger sells back, 5 emeralds per item, what a player held
 * when they died.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.villagermod.data.BankData;
import com.example.villagermod.entity.Banker;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class EmeraldServicesTest {
    static final class_1792 EM = class_1802.field_8687, SWORD = class_1802.field_8371, CHEST = class_1802.field_8523;
    static final String NOTHING = "I have nothing for you. Perhaps you haven't died yet.",
        ROOM = "Welcome! Your room is ready. Spawn point set here.";

    /**
     * An instance field, so with JUnit's default per-method instances each test starts with its
     * own server.
     */
    MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    class_1309 spawn(class_3222 player, String word) {
        assertEquals(1, server.runCommand(player, "/vspawn " + word));
        List<class_1297> all = server.method_30002().entities();
        // Assumes the summoned NPC is appended at the end of the entity list.
        return (class_1309) all.get(all.size() - 1);
    }

    static String click(class_1297 npc, class_3222 player) {
        npc.interact(player, class_1268.field_5808);
        return player.messages.get(player.messages.size() - 1).getString();
    }

    static void put(class_3222 player, int slot, class_1792 item, int count) {
        player.method_31548().setStack(slot, new class_1799(item, count));
    }

    static int n(class_3222 player, int slot) {
        return player.method_31548().method_5438(slot).method_7947();
    }

    @Test
    void bankerTakesADepositPaysItBackAndTakesNoDamage() {
        class_3222 player = Host.join(server, "Saver");
        class_1309 banker = spawn(player, "banker");
        put(player, 0, EM, 40);
        // Holding emeralds deposits the whole stack. The next click, with the hand now empty,
        // withdraws the whole balance.
        assertEquals("Deposited 40 emeralds. Balance: 40", click(banker, player));
        assertEquals(0, n(player, 0));
        assertEquals("Withdrew 40 emeralds. Balance: 0", click(banker, player));
        assertEquals(40, n(player, 0));
        assertFalse(banker.method_5643(new class_1282(player), 100));
        assertEquals(20f, banker.health());
    }

    @Test
    void balancesArePerPlayerSharedByBankersAndShownForOtherItems() {
        class_3222 ann = Host.join(server, "BankAnn"), bob = Host.join(server, "BankBob");
        class_1309 first = spawn(ann, "banker"), second = spawn(ann, "banker");
        assertEquals("Your bank balance is empty.", click(first, ann));
        // An empty balance gives nothing, either into the slot or as a drop.
        assertTrue(n(ann, 0) == 0 && ann.dropped.isEmpty());
        put(ann, 0, EM, 5);
        click(first, ann);
        put(ann, 0, EM, 7);
        // 5 deposited at the first banker plus 7 at the second makes 12, so all bankers share one
        // balance per player.
        assertEquals("Deposited 7 emeralds. Balance: 12", click(second, ann));
        put(ann, 0, SWORD, 1);
        // Holding anything other than emeralds only reports the balance.
        assertEquals("Balance: 12 emeralds. Hold emeralds to deposit, empty hand to withdraw.", click(first, ann));
        assertEquals("Your bank balance is empty.", click(second, bob));
    }

    @Test
    void payoutComesInStacksOf64AndWhatDoesNotFitIsDropped() {
        class_3222 player = Host.join(server, "Rich");
        class_1309 banker = spawn(player, "banker");
        BankData bank = BankData.getOrCreate(server.method_30002());
        // Fills the balance straight through BankData, without a banker.
        bank.deposit(player.method_5667(), 150);
        // Slots 1 to 35 are filled, leaving only slot 0 free.
        for (int i = 1; i < 36; i++) put(player, i, SWORD, 1);
        assertEquals("Withdrew 150 emeralds. Balance: 0", click(banker, player));
        assertEquals(64, n(player, 0));
        // 150 is paid as 64 + 64 + 22; the first stack fills slot 0 and the other two are dropped
        // in order.
        assertEquals(List.of(64, 22), player.dropped.stream().map(class_1799::method_7947).toList());
        assertEquals(0, bank.getBalance(player.method_5667()));
    }

    @Test
    void balancesAndBankersSurviveARestart() {
        class_3222 player = Host.join(server, "Keeper");
        put(player, 0, EM, 30);
        click(spawn(player, "banker"), player);
        server = server.restart();
        player = Host.join(server, "Keeper");
        // After the restart the saved banker is first in the list; the rejoined player comes after
        // it.
        Banker banker = assertInstanceOf(Banker.class, server.method_30002().entities().get(0));
        assertEquals("Withdrew 30 emeralds. Balance: 0", click(banker, player));
        assertEquals(30, n(player, 0));
    }

    @Test
    void innkeeperSellsASpawnPointAtItsPosition() {
        class_3222 player = Host.join(server, "Lodger");
        player.method_24203(7.5, 64, -2.5);
        class_1309 inn = spawn(player, "innkeeper");
        put(player, 0, EM, 4);
        assertEquals(ROOM, click(inn, player));
        // A room costs 3, so 4 emeralds leave 1.
        assertEquals(1, n(player, 0));
        assertEquals(server.method_30002().method_27983(), player.spawnWorld);
        // The innkeeper spawns at the player, and the block under (7.5, 64, -2.5) is (7, 64, -3).
        assertEquals(new class_2338(7, 64, -3), player.spawnPos);
        assertTrue(player.spawnForced);
    }

    @Test
    void innkeeperCountsAndTakesEmeraldsAcrossSlots() {
        class_3222 player = Host.join(server, "Guest");
        class_1309 inn = spawn(player, "innkeeper");
        put(player, 0, EM, 1);
        put(player, 4, EM, 1);
        // 1 + 1 across slots 0 and 4 is short of 3, so nothing is taken and no spawn point is set.
        assertEquals("A room costs 3 emeralds. You have 2.", click(inn, player));
        assertEquals(1, n(player, 4));
        assertNull(player.spawnPos);
        put(player, 9, EM, 5);
        assertEquals(ROOM, click(inn, player));
        // With 5 more in slot 9 the total is 7. The 3 are taken slot by slot, 1 from slot 0, then
        // 1 from slot 4, then 1 from slot 9, leaving 4 there.
        assertEquals(List.of(0, 0, 4), List.of(n(player, 0), n(player, 4), n(player, 9)));
    }

    @Test
    void gravediggerReturnsWhatAPlayerDiedWith() {
        class_3222 player = Host.join(server, "Mourner");
        class_1309 digger = spawn(player, "gravedigger");
        put(player, 3, SWORD, 1);
        // 20 damage with no attacker kills the player, which records the sword held at death.
        player.method_5643(new class_1282(null), 20);
        assertTrue(player.isDead());
        put(player, 3, EM, 5);
        assertEquals("I've returned one item. 0 remain. Come back for more.", click(digger, player));
        // The returned sword goes to slot 0, the first empty slot once slot 3 is spent.
        assertSame(SWORD, player.method_31548().method_5438(0).getItem());
        assertEquals(0, n(player, 3));
    }

    @Test
    void gravediggerChargesPerItemDropsWhatDoesNotFitThenForgets() {
        class_3222 player = Host.join(server, "Heir");
        class_1309 digger = spawn(player, "gravedigger");
        assertEquals(NOTHING, click(digger, player));
        put(player, 2, SWORD, 1);
        put(player, 3, CHEST, 1);
        player.method_5643(new class_1282(null), 25);
        put(player, 2, EM, 0);
        put(player, 3, EM, 4);
        assertEquals("Recovering your belongings costs 5 emeralds per item. You have 4. I hold 2 item(s) from your last death.",
            click(digger, player));
        assertEquals(4, n(player, 3));
        // With 2 more in slot 1 the total is 6. The 5 taken empty slot 1 and take 3 from slot 3,
        // leaving 1.
        put(player, 1, EM, 2);
        assertEquals("I've returned one item. 1 remain. Come back for more.", click(digger, player));
        assertEquals(List.of(0, 1), List.of(n(player, 1), n(player, 3)));
        for (int i = 0; i < 36; i++) put(player, i, SWORD, 1);
        put(player, 9, EM, 9);
        // With every slot full, 5 of the 9 emeralds pay for the chest, which is dropped because it
        // cannot fit.
        assertEquals("I've returned one item. 0 remain. Come back for more.", click(digger, player));
        assertSame(CHEST, player.dropped.get(player.dropped.size() - 1).getItem());
        // With nothing left to return, the click costs nothing, slot 9 keeps 4, and the record is
        // cleared so the next click finds nothing.
        assertEquals("All your belongings have been returned.", click(digger, player));
        assertEquals(4, n(player, 9));
        assertEquals(NOTHING, click(digger, player));
    }

    @Test
    void aPlayerSavedByATotemLeavesNoRecord() {
        class_3222 player = Host.join(server, "Survivor");
        class_1309 digger = spawn(player, "gravedigger");
        put(player, 0, class_1802.field_8288, 1);
        put(player, 3, SWORD, 1);
        player.method_5643(new class_1282(null), 20);
        assertFalse(player.isDead());
        // The totem in slot 0 is used up and the sword stays in slot 3, so no death record is
        // made.
        assertEquals(List.of(0, 1), List.of(n(player, 0), n(player, 3)));
        assertEquals(NOTHING, click(digger, player));
    }

    @Test
    void gravediggerRecordsStayWithTheirWorldAndSurviveARestart() {
        class_3222 player = Host.join(server, "Wanderer");
        spawn(player, "gravedigger");
        put(player, 0, SWORD, 1);
        player.method_5643(new class_1282(null), 20);
        // A separate server has its own records, so the same player name finds nothing there.
        MinecraftServer other = new MinecraftServer();
        class_3222 elsewhere = Host.join(other, "Wanderer");
        other.runCommand(elsewhere, "/vspawn gravedigger");
        // Index 0 is the player who joined there, and index 1 is the gravedigger.
        assertEquals(NOTHING, click(other.method_30002().entities().get(1), elsewhere));
        MinecraftServer later = server.restart();
        class_3222 back = Host.join(later, "Wanderer");
        put(back, 5, EM, 5);
        // The saved gravedigger comes back first in the list after the restart, and the record is
        // still there.
        assertEquals("I've returned one item. 0 remain. Come back for more.", click(later.method_30002().entities().get(0), back));
        assertSame(SWORD, back.method_31548().method_5438(0).getItem());
    }
}
