/*
 * Server side of the scholar trade: registers both payload types, sends the menu packet that opens
 * the client screen, and handles purchase requests. A purchase resolves the enchantment id against
 * the world's registry and checks the level against that enchantment's maximum. It then counts
 * emeralds across every inventory slot, removes the cost slot by slot, and gives an enchanted
 * book, dropping it when the inventory cannot take it.
 */
package com.example.villagermod.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

public class ModNetwork {

    /**
     * Call this once during server setup. The receiver passes each request to the server thread
     * through execute, so handlePurchase never touches the inventory from the network thread.
     */
    public static void registerServer() {
        // Register types (shared, but called here so server is set up)
        PayloadTypeRegistry.playS2C().register(ScholarMenuPacket.TYPE,    ScholarMenuPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ScholarPurchasePacket.TYPE, ScholarPurchasePacket.CODEC);

        // Receive purchase request from client
        ServerPlayNetworking.registerGlobalReceiver(
            ScholarPurchasePacket.TYPE,
            (payload, ctx) -> ctx.server().execute(() -> handlePurchase(ctx.player(), payload))
        );
    }

    /** Opens the scholar menu on the given player's client. */
    public static void sendScholarMenu(class_3222 player) {
        ServerPlayNetworking.send(player, new ScholarMenuPacket());
    }

    private static void handlePurchase(class_3222 player, ScholarPurchasePacket pkt) {
        // Resolve enchantment from registry
        var registry = player.method_37908().method_30349()
                            .method_30530(class_7924.field_41265);
        var key = class_5321.method_29179(class_7924.field_41265, pkt.enchantmentId());
        class_6880<class_1887> entry = registry.method_40264(key).orElse(null);
        // An unknown enchantment id ends the request silently, with no message to the player.
        if (entry == null) return;

        // Levels outside 1 to the enchantment's maximum (method_8183) end the request without a
        // reply, whatever the client sent.
        int level = pkt.level();
        // Validate level range
        if (level < 1 || level > entry.comp_349().method_8183()) return;

        // Cost: 5 * (level + 1)  (10 emeralds for level 1, 15 for 2, 20 for 3)
        int cost = (level+1) * 5 ;

        // Count emeralds in player inventory
        int emeralds = countEmeralds(player);

        // Example: level 2 costs 15, so a player with 12 emeralds gets the message and nothing is
        // removed.
        if (emeralds < cost) {
            player.method_43496(
                class_2561.method_43470(
                    "Need " + cost + " emeralds for level " + level + ". You have " + emeralds + ".")
            );
            return;
        }

        // Deduct emeralds
        removeEmeralds(player, cost);

        // Build the enchanted book: components directly on ItemStack
        class_1799 book = new class_1799(class_1802.field_8598);

        // Use the enchantments component builder to set the enchantment on this specific stack
        var builder = new class_9304.class_9305(
                class_1890.method_57532(book));
        builder.method_57547(entry, level);
        class_1890.method_57530(book, builder.method_57549());

        // method_7394 returns false when the book could not be stored, and the book is then
        // dropped at the player rather than lost.
        if (!player.method_31548().method_7394(book)) {
            player.method_7328(book, false);
        }
    }

    private static int countEmeralds(class_3222 player) {
        var inv = player.method_31548();
        int total = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(class_1802.field_8687)) total += s.method_7947();
        }
        return total;
    }

    /**
     * This runs only after countEmeralds showed enough, so remaining always reaches zero. Slots
     * are drained in index order: a cost of 15 with 10 in slot 0 and 64 in slot 3 leaves slot 3
     * holding 59.
     */
    private static void removeEmeralds(class_3222 player, int amount) {
        var inv = player.method_31548();
        int remaining = amount;
        for (int i = 0; i < inv.method_5439() && remaining > 0; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(class_1802.field_8687)) {
                int take = Math.min(remaining, s.method_7947());
                s.method_7934(take);
                remaining -= take;
            }
        }
    }
}
