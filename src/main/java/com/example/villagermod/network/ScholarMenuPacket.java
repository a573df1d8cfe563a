/*
 * Payload with no fields whose arrival alone tells the client to open the scholar screen;
 * ModNetwork registers it under this TYPE id.
 */
package com.example.villagermod.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Empty server-to-client packet that opens the scholar screen. */
public record ScholarMenuPacket() implements class_8710 {

    public static final class_8710.class_9154<ScholarMenuPacket> TYPE =
        new class_8710.class_9154<>(class_2960.method_60655("villager_mod", "scholar_menu"));

    /**
     * Unit codec: nothing is written, and every decode yields this one shared instance.
     */
    public static final class_9139<ByteBuf, ScholarMenuPacket> CODEC =
        class_9139.method_56431(new ScholarMenuPacket());

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
