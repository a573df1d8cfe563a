/*
 * Defines a mob that never takes damage and sends the scholar menu through ModNetwork to a player
 * who interacts with it on the server. createAttributes supplies its attribute builder, and
 * method_5959 registers four goals on field_6201.
 */
package com.example.villagermod.entity;

import com.example.villagermod.network.ModNetwork;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Scholar: a passive, invulnerable mob that opens the scholar menu for the player who interacts with it.
 */
public class Scholar extends class_1314 {

    public Scholar(class_1299<? extends Scholar> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.25D);
    }

    @Override
    protected void method_5959() {
        // Priority numbers 1 to 4 order these goals on field_6201, and each goal is built around
        // this mob.
        field_6201.method_6277(1, new class_1347(this));
        field_6201.method_6277(2, new class_1361(this, class_1657.class, 8f));
        field_6201.method_6277(3, new class_1376(this));
        field_6201.method_6277(4, new class_1394(this, 0.5D));
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // When the level reports method_8608 as true, the method returns field_5812 without
        // sending anything, so the menu packet goes out only from the other side.
        if (method_37908().method_8608()) return class_1269.field_5812;
        // Only a class_3222 player can receive the packet; any other class_1657 still gets
        // field_5812 but no menu.
        if (player instanceof class_3222 sp) {
            ModNetwork.sendScholarMenu(sp);
        }
        return class_1269.field_5812;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return false;      // invulnerable to all damage
    }
}
