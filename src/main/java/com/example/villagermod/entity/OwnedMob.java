package com.example.villagermod.entity;

import java.util.UUID;

import net.minecraft.class_1314;
import net.minecraft.class_1657;

/**
 * Implemented by mobs that have an owning player (one who summoned or hired them).
 */
public interface OwnedMob {

    UUID getOwnerUuid();

    void setOwnerUuid(UUID id);

    /**
     * May return null; FollowOwnerGoal then declines to start.
     */
    class_1657 getOwner();

    class_1314 asMob();
}
