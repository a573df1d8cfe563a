/*
 * Carries the enchantment id and level the client chose; ModNetwork checks both on the server
 * before any emeralds are taken.
 */
package com.example.villagermod.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client-to-server request to buy an enchanted book with the given
 * enchantment and level.
 */
public record ScholarPurchasePacket(class_2960 enchantmentId, int level) implements class_8710 {

    public static final class_8710.class_9154<ScholarPurchasePacket> TYPE =
        new class_8710.class_9154<>(class_2960.method_60655("villager_mod", "scholar_purchase"));

    /**
     * The id is encoded first and the level second, matching the record's constructor order. The
     * id travels as its string form and is parsed back with class_2960.method_60654.
     */
    public static final class_9139<ByteBuf, ScholarPurchasePacket> CODEC = class_9139.method_56435(
        class_9135.field_48554.method_56432(class_2960::method_60654, class_2960::toString), ScholarPurchasePacket::enchantmentId,
        class_9135.field_48550,  ScholarPurchasePacket::level,
        ScholarPurchasePacket::new
    );

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
