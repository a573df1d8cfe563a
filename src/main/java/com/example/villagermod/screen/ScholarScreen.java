/*
 * Client screen that lists every enchantment in the client world's registry, sorted by display
 * name, in a scrollable left column of ten rows. Clicking a row selects it and rebuilds one buy
 * button per level in the right panel. A button is enabled only when the player's emeralds cover
 * its cost; pressing it sends a purchase packet and closes the screen, leaving all checks to the
 * server. Rendering, hit-testing and scrolling share one row geometry, so the row constants and
 * scrollOffset must agree across all three.
 */
package com.example.villagermod.screen;

import com.example.villagermod.network.ScholarPurchasePacket;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;

/**
 * 340×220 two-panel GUI:
 *   Left  — scrollable enchantment name list
 *   Right — selected enchantment info + level buy buttons
 */
@Environment(EnvType.CLIENT)
public class ScholarScreen extends class_437 {

    // ── Layout ─────────────────────────────────────────────────────────────────
    private static final int GUI_W  = 340;
    private static final int GUI_H  = 220;
    /**
     * Divider x offset from guiLeft. List rows span guiLeft+3 to guiLeft+DIV-3, and the right
     * panel is GUI_W - DIV = 175 px wide.
     */
    private static final int DIV    = 165;
    /**
     * Ten rows of 18 px starting at LIST_TOP end at y offset 202, just above the emerald counter
     * bar that starts at GUI_H - 16 = 204.
     */
    private static final int ROWS   = 10;
    private static final int ROW_H  = 18;
    private static final int LIST_TOP = 22;

    // ── State ──────────────────────────────────────────────────────────────────
    private List<class_6880<class_1887>> enchantments;
    /**
     * Null until a row is clicked; both the right panel text and the buy buttons depend on it.
     */
    private class_6880<class_1887>       selected    = null;
    /**
     * Index of the first visible row, kept within 0 to max(0, size - ROWS) by the scroll handler.
     */
    private int scrollOffset = 0;
    private int guiLeft, guiTop;

    public ScholarScreen() {
        super(class_2561.method_43470("Scholar's Library"));
    }

    @Override
    public void method_25426() {
        // Recomputed on every init so the panel stays centred: a 640-wide screen gives guiLeft =
        // (640 - 340) / 2 = 150.
        guiLeft = (this.field_22789  - GUI_W) / 2;
        guiTop  = (this.field_22790 - GUI_H) / 2;

        // Load all enchantments from the client world registry, sorted by name
        enchantments = class_310.method_1551().field_1687
                .method_30349()
                .method_30530(class_7924.field_41265)
                .method_40270()
                .sorted(Comparator.comparing(e -> e.comp_349().comp_2686().getString()))
                .collect(Collectors.toList());

        // This must follow the guiLeft/guiTop update because button positions are taken from them.
        // The current selection is kept, so its buttons are rebuilt at the new position.
        buildLevelButtons();
    }

    // ── Level-buy buttons (right panel) ────────────────────────────────────────

    private void buildLevelButtons() {
        // The previous buttons are removed first; without this, each new selection would stack its
        // buttons on top of the old ones.
        this.method_37067();
        if (selected == null) return;

        int maxLevel = selected.comp_349().method_8183();
        int emeralds = countEmeralds();

        // Buttons are 24 px apart starting at y offset 55, so a maximum level of 5 puts the last
        // one at 151, with its bottom at 171.
        for (int i = 1; i <= maxLevel; i++) {
            final int level = i;
            // Must match the cost in ModNetwork.handlePurchase, or buttons would be enabled for
            // purchases the server refuses.
            int cost = (level+1 )*5;
            boolean ok = emeralds >= cost;
            class_4185 btn = class_4185.method_46430(
                class_2561.method_43470("Level " + level + "  (" + cost + " emeralds)"),
                b -> purchase(level)
            )
            .method_46434(
                guiLeft + DIV + 8,
                guiTop  + 55 + (i - 1) * 24,
                GUI_W - DIV - 16, 20
            )
            .method_46431();
            // The emerald count is a snapshot from when the buttons were built and refreshes only
            // on the next selection or init.
            btn.field_22763 = ok;
            this.method_37063(btn);
        }
    }

    private void purchase(int level) {
        // Only a holder that has a registry key can be sent by id. Without one, the click does
        // nothing, and the screen stays open.
        var opt = selected.method_40230();
        if (opt.isEmpty()) return;
        ClientPlayNetworking.send(new ScholarPurchasePacket(opt.get().method_29177(), level));
        this.method_25419();
    }

    // ── Rendering ──────────────────────────────────────────────────────────────

    // The panels draw their own dark overlay; the default background, drawn by super.method_25394
    // after them, would cover them.
    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        // Dark overlay
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        // Border
        g.method_25294(guiLeft, guiTop, guiLeft + GUI_W, guiTop + GUI_H, 0xFF2D2D50);
        // Interior
        g.method_25294(guiLeft + 1, guiTop + 1, guiLeft + GUI_W - 1, guiTop + GUI_H - 1, 0xFF3A3A6A);
        // Title bar
        g.method_25294(guiLeft, guiTop, guiLeft + GUI_W, guiTop + 16, 0xFF1A1A40);
        g.method_25300(this.field_22793, "Scholar's Library", guiLeft + GUI_W / 2, guiTop + 4, 0xFFFFDD55);
        // Divider line
        g.method_25294(guiLeft + DIV, guiTop + 16, guiLeft + DIV + 2, guiTop + GUI_H, 0xFF555588);

        // ── Left panel ─────────────────────────────────────────────────────────
        g.method_51433(this.field_22793, "Enchantments:",
                   guiLeft + 5, guiTop + LIST_TOP - 11, 0xFFAAAADD, false);

        for (int i = 0; i < ROWS; i++) {
            int idx = i + scrollOffset;
            if (idx >= enchantments.size()) break;

            class_6880<class_1887> ench = enchantments.get(idx);
            // Names wider than DIV - 16 = 149 px lose one trailing character at a time, and at
            // least one character is always kept.
            String name = ench.comp_349().comp_2686().getString();
            // Truncate so long names don't overflow the panel
            while (name.length() > 1 && this.field_22793.method_1727(name) > DIV - 16)
                name = name.substring(0, name.length() - 1);

            int rowY   = guiTop + LIST_TOP + i * ROW_H;
            boolean sel = ench == selected;
            // Hover bounds mirror the click test in method_25402, so the highlighted row is the
            // one a click selects.
            boolean hov  = mouseX >= guiLeft + 3 && mouseX < guiLeft + DIV - 3
                        && mouseY >= rowY && mouseY < rowY + ROW_H - 1;

            if      (sel) g.method_25294(guiLeft + 3, rowY, guiLeft + DIV - 3, rowY + ROW_H - 2, 0xAAFFCC44);
            else if (hov) g.method_25294(guiLeft + 3, rowY, guiLeft + DIV - 3, rowY + ROW_H - 2, 0x55FFFFFF);
            else          g.method_25294(guiLeft + 3, rowY, guiLeft + DIV - 3, rowY + ROW_H - 2, 0x22FFFFFF);

            g.method_51433(this.field_22793, name, guiLeft + 7, rowY + 4, sel ? 0xFF1A1A00 : 0xFFEEEEEE, false);
        }

        // Scroll indicators
        if (scrollOffset > 0)
            g.method_51433(this.field_22793, "▲", guiLeft + DIV - 14, guiTop + LIST_TOP, 0xFFCCCCCC, false);
        // Shown while rows remain below the window. For example, 40 entries at offset 30 show no
        // arrow, since 30 + 10 is not below 40.
        if (scrollOffset + ROWS < enchantments.size())
            g.method_51433(this.field_22793, "▼", guiLeft + DIV - 14, guiTop + LIST_TOP + (ROWS - 1) * ROW_H + 2, 0xFFCCCCCC, false);

        // ── Right panel ────────────────────────────────────────────────────────
        if (selected != null) {
            String title = selected.comp_349().comp_2686().getString();
            // Right panel text is centred at guiLeft + 165 + 175 / 2 = guiLeft + 252.
            g.method_25300(this.field_22793, title, guiLeft + DIV + (GUI_W - DIV) / 2, guiTop + LIST_TOP, 0xFFFFDD55);
            g.method_25300(this.field_22793,
                       "Max level: " + selected.comp_349().method_8183(),
                       guiLeft + DIV + (GUI_W - DIV) / 2, guiTop + LIST_TOP + 13, 0xFFBBBBCC);
            g.method_25300(this.field_22793,
                       "Click a level to buy:", guiLeft + DIV + (GUI_W - DIV) / 2, guiTop + LIST_TOP + 26, 0xFF99AACC);
        } else {
            // With nothing selected, three lines are centred around guiTop + 110, the vertical
            // middle of the 220 px panel.
            g.method_25300(this.field_22793, "Click an enchantment", guiLeft + DIV + (GUI_W - DIV) / 2, guiTop + 110 - 10, 0xFFCCCCDD);
            g.method_25300(this.field_22793, "on the left to see",  guiLeft + DIV + (GUI_W - DIV) / 2, guiTop + 110 + 2,  0xFFCCCCDD);
            g.method_25300(this.field_22793, "level prices.",        guiLeft + DIV + (GUI_W - DIV) / 2, guiTop + 110 + 14, 0xFFCCCCDD);
        }

        // ── Emerald counter ────────────────────────────────────────────────────
        g.method_25294(guiLeft, guiTop + GUI_H - 16, guiLeft + DIV, guiTop + GUI_H, 0xFF1A1A40);
        // Counted again every frame, so this number follows inventory changes while the screen is
        // open, unlike the button states.
        g.method_51433(this.field_22793, "✦ " + countEmeralds() + " emeralds",
                   guiLeft + 6, guiTop + GUI_H - 12, 0xFF55FF55, false);

        // Called last so the buy buttons draw over the panels painted above.
        super.method_25394(g, mouseX, mouseY, delta);
    }

    // ── Input ──────────────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Uses the same row geometry as rendering; a hit selects the row and rebuilds the buttons,
        // and clicks elsewhere go to super so the buttons still receive them.
        for (int i = 0; i < ROWS; i++) {
            int idx = i + scrollOffset;
            if (idx >= enchantments.size()) break;
            int rowY = guiTop + LIST_TOP + i * ROW_H;
            if (mx >= guiLeft + 3 && mx < guiLeft + DIV - 3 && my >= rowY && my < rowY + ROW_H - 1) {
                selected = enchantments.get(idx);
                buildLevelButtons();
                return true;
            }
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25401(double mx, double my, double scrollX, double scrollY) {
        // Scrolls only when the pointer is left of the divider; elsewhere the event goes to super.
        if (mx < guiLeft + DIV) {
            int max = Math.max(0, enchantments.size() - ROWS);
            // Each scroll step moves one row, upward for positive scrollY. With 42 entries the
            // maximum is 32, and scrolling down at 32 stays at 32.
            scrollOffset = Math.max(0, Math.min(max, scrollOffset - (int) Math.signum(scrollY)));
            return true;
        }
        return super.method_25401(mx, my, scrollX, scrollY);
    }

    /** The game does not pause while this screen is open. */
    @Override
    public boolean method_25421() {
        return false;
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private int countEmeralds() {
        class_746 player = class_310.method_1551().field_1724;
        // Before a player exists the count is 0, which disables every buy button because the
        // cheapest costs 10.
        if (player == null) return 0;
        int total = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_31574(class_1802.field_8687)) total += s.method_7947();
        }
        return total;
    }
}
