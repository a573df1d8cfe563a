package com.example.villagermod.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** The guard post: a plain block, registered by ModBlocks as villager_mod:guard_post. */
public class GuardPostBlock extends class_2248 {
    public GuardPostBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
