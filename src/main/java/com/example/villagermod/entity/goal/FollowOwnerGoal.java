/*
 * Pulls an owned mob back to its owner once it strays too far. method_6264 caches the owner from
 * OwnedMob for use by method_6266 and method_6268, and method_6270 clears it and calls method_6340
 * on the navigation. On each tick the mob looks at the owner, then either teleports to them or
 * paths toward them.
 */
package com.example.villagermod.entity.goal;

import com.example.villagermod.entity.OwnedMob;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

/** Keeps an owned mob within a comfortable range of its owner, teleporting if it gets too far behind. */
public class FollowOwnerGoal extends class_1352 {
    private final OwnedMob owned;
    private final class_1314 mob;
    private class_1657 owner;
    private final double speedModifier;
    private final float startDistance, stopDistance;

    public FollowOwnerGoal(OwnedMob owned, double speedModifier, float startDistance, float stopDistance) {
        this.owned = owned;
        this.mob = owned.asMob();
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1657 p = owned.getOwner();
        if (p == null) return false;
        owner = p;
        // The threshold is squared so it can be compared with method_5858: with startDistance 10,
        // the goal starts only beyond a squared distance of 100.
        return mob.method_5858(p) > startDistance * startDistance;
    }

    @Override
    public boolean method_6266() {
        if (owner == null) return false;
        // The goal keeps running until the mob is within stopDistance, so with a start of 10 and a
        // stop of 2 it follows from beyond 10 blocks down to 2.
        return mob.method_5858(owner) > stopDistance * stopDistance;
    }

    @Override
    public void method_6270() {
        owner = null;
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (owner == null) return;
        mob.method_5988().method_6226(owner, 10.0F, mob.method_5978());
        // beyond 12 blocks (squared distance 144), teleport instead of pathing
        if (mob.method_5858(owner) > 144.0D) {
            mob.method_5859(owner.method_23317(), owner.method_23318(), owner.method_23321());
        } else {
            mob.method_5942().method_6335(owner, speedModifier);
        }
    }
}
