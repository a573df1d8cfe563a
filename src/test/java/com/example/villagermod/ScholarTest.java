/*
 * Drives the scholar's book shop end to end. A test server spawns the scholar by command, and a
 * right-click opens ScholarScreen on the clicking player's client. The screen is drawn into a
 * recording graphics object so its strings and fills can be inspected. Purchases travel as
 * ScholarPurchasePacket through the client-to-server codec before the server takes emeralds and
 * hands out the book. The helpers share the client singleton, so each test reads whatever screen
 * the last interaction left open, and prices follow 5 × (level + 1) emeralds summed over the
 * inventory.
 */
package com.example.villagermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.villagermod.mixin.client.BlurMixin;
import com.example.villagermod.network.ScholarPurchasePacket;
import com.example.villagermod.screen.ScholarScreen;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.Host;

class ScholarTest {
    /**
     * Enchantment names in the order the list shows them, 13 in all, so at most three rows (13 −
     * 10) can be scrolled past.
     */
    static final List<String> NAMES = List.of("Efficiency", "Feather Falling", "Fire Aspect", "Fire Protection",
        "Fortune", "Knockback", "Looting", "Mending", "Protection", "Sharpness", "Silk Touch", "Smite", "Unbreaking");

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    // Fresh server, emeralds in given slots, scholar spawned and right-clicked.
    static class_3222 visit(Map<Integer, Integer> emeralds) {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = Host.join(server, "Reader");
        // Each entry is slot → emerald count; every other slot stays empty, which the purchase
        // tests rely on when they count remaining stacks.
        emeralds.forEach((slot, n) -> player.method_31548().setStack(slot, new class_1799(class_1802.field_8687, n)));
        server.runCommand(player, "/vspawn scholar");
        // Joined players sit first in the world's entity list, so with one player the spawned
        // scholar is at index 1; the two-player test uses index 2.
        server.method_30002().entities().get(1).interact(player, class_1268.field_5808);
        // Clears earlier messages so that tests count only those their own purchases produce.
        player.messages.clear();
        return player;
    }

    static ScholarScreen screen() {
        // The screen currently open on the client singleton, cast unchecked, so another open
        // screen fails with a ClassCastException; null when none is open.
        return (ScholarScreen) class_310.method_1551().field_1755;
    }

    static List<String> texts(ScholarScreen screen) {
        // A fresh recording object per call, so the result holds only this frame's strings, in
        // draw order.
        class_332 g = new class_332();
        screen.method_25394(g, 0, 0, 0);
        return g.texts;
    }

    static void assertRows(ScholarScreen screen, int from) {
        // Entries 2 to 11 of the drawn strings are the ten visible rows; from must lie in 0..3 for
        // subList to stay within NAMES.
        assertEquals(NAMES.subList(from, from + 10), texts(screen).subList(2, 12));
    }

    static void buy(String id, int level) {
        ClientPlayNetworking.send(new ScholarPurchasePacket(class_2960.method_60655("minecraft", id), level));
    }

    @Test
    void rightClickOpensTheScreenOnlyOnThatPlayersClient() {
        MinecraftServer server = new MinecraftServer();
        class_3222 other = Host.join(server, "Other");
        class_3222 player = Host.join(server, "Reader");
        server.runCommand(player, "/vspawn scholar");
        class_1297 scholar = server.method_30002().entities().get(2);
        scholar.interact(other, class_1268.field_5808);
        assertNull(class_310.method_1551().field_1755);
        scholar.interact(player, class_1268.field_5808);
        assertNotNull(screen());
    }

    @Test
    void listShowsTenEnchantmentsByNameAndScrollsWithinBounds() {
        // Slots 4 and 9 hold 7 and 5 emeralds, so the header shows their sum, 12.
        visit(Map.of(4, 7, 9, 5));
        ScholarScreen screen = screen();
        assertRows(screen, 0);
        assertTrue(texts(screen).contains("✦ 12 emeralds"));
        // A positive amount scrolls up and is clamped at the top, so the first row stays
        // Efficiency; each negative step moves down one row.
        screen.method_25401(100, 100, 0, 1);
        assertRows(screen, 0);
        screen.method_25401(100, 100, 0, -1);
        assertRows(screen, 1);
        // Five more steps would reach offset 6, but the list stops at 3, where the last ten of the
        // 13 names show.
        for (int i = 0; i < 5; i++) screen.method_25401(100, 100, 0, -1);
        assertRows(screen, 3);
        // At x 300 the wheel is outside the list, so even an upward step leaves the offset at 3.
        screen.method_25401(300, 100, 0, 1);
        assertRows(screen, 3);
    }

    @Test
    void selectingARowShowsItsLevelsPricedAndActiveByEmeralds() {
        // 12 + 8 = 20 emeralds in all.
        visit(Map.of(0, 12, 3, 8));
        ScholarScreen screen = screen();
        assertTrue(screen.children().isEmpty());
        // y = 199, reached as 32 plus nine 18-pixel rows plus 5, lands in row index 9, Sharpness.
        screen.method_25402(100, 10 + 22 + 9 * 18 + 5, 0);
        assertTrue(texts(screen).containsAll(List.of("Sharpness", "Max level: 5")));
        var buttons = screen.children();
        assertEquals(5, buttons.size());
        for (int level = 1; level <= 5; level++) {
            class_4185 b = buttons.get(level - 1);
            // Costs run 10, 15, 20, 25, 30, so with 20 emeralds only levels 1 to 3 are enabled.
            int cost = 5 * (level + 1);
            assertEquals("Level " + level + "  (" + cost + " emeralds)", b.message.getString());
            assertEquals(cost <= 20, b.field_22763);
        }
    }

    @Test
    void pressingALevelBuysTheBookThroughTheCodec() {
        // 28 emeralds: 8 in slot 2 and 20 in slot 7.
        class_3222 player = visit(Map.of(2, 8, 7, 20));
        ScholarScreen screen = screen();
        screen.method_25402(100, 10 + 22 + 9 * 18 + 5, 0);
        class_4185 level2 = screen.children().get(1);
        // Clicks inside the level-2 button, priced 15; the purchase closes the screen.
        screen.method_25402(level2.x + 5, level2.y + 5, 0);
        assertNull(screen());
        var inv = player.method_31548();
        // The 15 are taken lowest slot first: all 8 from slot 2, then 7 of 20 from slot 7, leaving
        // 13.
        assertEquals(0, inv.method_5438(2).method_7947());
        assertEquals(13, inv.method_5438(7).method_7947());
        // The book lands in slot 0, the lowest empty slot.
        assertSame(class_1802.field_8598, inv.method_5438(0).getItem());
        // Exactly sharpness at level 2 must be stored, showing that the id and level survived the
        // packet's encode and decode.
        var levels = inv.method_5438(0).enchantments().levels();
        assertEquals(1, levels.size());
        var entry = levels.keySet().iterator().next();
        assertEquals(class_2960.method_60654("minecraft:sharpness"), entry.method_40230().get().method_29177());
        assertEquals(2, levels.get(entry));
    }

    @Test
    void purchasesRefuseShortOrBadRequestsAndDropWhenFull() {
        class_3222 player = visit(Map.of(5, 9));
        var inv = player.method_31548();
        buy("mending", 1);
        // Mending level 1 costs 10, one more than the 9 held, so the request is refused with this
        // message.
        assertEquals("Need 10 emeralds for level 1. You have 9.", player.messages.get(0).getString());
        inv.method_5438(5).method_7939(64);
        buy("sharpness", 0);
        buy("mending", 2);
        buy("curse_of_nothing", 1);
        // Level 0, mending at level 2 and an unknown enchantment id are all refused without a
        // further message.
        assertEquals(1, player.messages.size());
        // No refused request took emeralds or gave a book: slot 5 still holds 64 and slots 0 to 35
        // are otherwise empty.
        for (int i = 0; i < 36; i++) assertEquals(i == 5 ? 64 : 0, inv.method_5438(i).method_7947());
        for (int i = 0; i < 36; i++) inv.setStack(i, new class_1799(class_1802.field_8687, 64));
        // With all 36 slots full, the 10 emeralds come from slot 0, leaving 54, and since no slot
        // is free the book is dropped.
        buy("mending", 1);
        assertEquals(54, inv.method_5438(0).method_7947());
        assertSame(class_1802.field_8598, player.dropped.get(0).getItem());
    }

    @Test
    void blurIsCancelledOnlyUnderTheScholarScreen() throws Exception {
        Host.join(new MinecraftServer(), "Reader");
        // The handler is private, so it is fetched and invoked by reflection on a bare instance of
        // the mixin class.
        var handler = BlurMixin.class.getDeclaredMethod("noBlurForScholar", float.class, CallbackInfo.class);
        handler.setAccessible(true);
        Object mixin = BlurMixin.class.getDeclaredConstructor().newInstance();
        class_437[] screens = {new ScholarScreen(), new class_437(class_2561.method_43470("x")) {}, null};
        for (int i = 0; i < screens.length; i++) {
            class_310.method_1551().method_1507(screens[i]);
            // Marked cancellable; Mixin's CallbackInfo throws when cancel is called on a
            // non-cancellable one.
            CallbackInfo ci = new CallbackInfo("method_57796", true);
            handler.invoke(mixin, 0f, ci);
            // Only the ScholarScreen case, index 0, may cancel; another screen or no screen leaves
            // the blur running.
            assertEquals(i == 0, ci.isCancelled());
        }
        // The config must name this package and list client.BlurMixin among the client mixins, so
        // the handler is applied on the client.
        var config = JsonParser.parseReader(new InputStreamReader(
            getClass().getResourceAsStream("/villager_mod.mixins.json"))).getAsJsonObject();
        assertEquals("com.example.villagermod.mixin", config.get("package").getAsString());
        assertTrue(config.getAsJsonArray("client").contains(new JsonPrimitive("client.BlurMixin")));
    }

    @Test
    void nothingIsDrawnOverThePanels() {
        visit(Map.of());
        class_332 g = new class_332();
        screen().method_25394(g, 0, 0, 0);
        // Fills are x1, y1, x2, y2 arrays; only the first fill may span the whole screen, so the
        // backdrop is drawn before the panels and never over them.
        List<int[]> whole = g.fills.stream()
            .filter(f -> f[0] == 0 && f[1] == 0 && f[2] == screen().field_22789 && f[3] == screen().field_22790).toList();
        assertEquals(List.of(g.fills.get(0)), whole);
    }
}
