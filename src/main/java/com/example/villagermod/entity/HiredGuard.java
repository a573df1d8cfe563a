/*
 * A strong combat mob tied to one player by UUID. When spawned with spawn type field_16462 and no
 * owner, it takes the nearest player within 16 blocks as its owner. Every spawn then gets fixed
 * gear that never drops. Its goals include FollowOwnerGoal, which works through the OwnedMob
 * methods below, and its targets are anything that hurt it other than players, plus class_1588
 * mobs. Only the owner's attacks can damage it, and the owner UUID is saved to the entity tag and
 * read back from it.
 */
package com.example.villagermod.entity;

import com.example.villagermod.entity.goal.FollowOwnerGoal;

import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class HiredGuard extends class_1314 implements OwnedMob {
	/**
	 * This is null until it is claimed at spawn, set through setOwnerUuid, or read from the tag.
	 * While it is null, nothing can damage the guard and getOwner returns null.
	 */
	private UUID ownerUuid;

	public HiredGuard(class_1299<? extends HiredGuard> entityType, class_1937 level) {
		super(entityType, level);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828()
			.method_26868(class_5134.field_23716, 200.0)
			.method_26868(class_5134.field_23719, 0.35)
			.method_26868(class_5134.field_23721, 10.0)
			.method_26868(class_5134.field_23717, 32.0)
			.method_26868(class_5134.field_23724, 10.0);
	}

	@Override
	public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
		// Other spawn types leave the guard without an owner unless setOwnerUuid is called later.
		if (this.ownerUuid == null && spawnType == class_3730.field_16462) {
			class_1657 nearest = level.method_18459(this.method_23317(), this.method_23318(), this.method_23321(), 16.0, false);
			if (nearest != null) {
				this.ownerUuid = nearest.method_5667();
			}
		}

		// The gear is applied for every spawn type, whether or not an owner was found.
		this.equipGuardGear();
		return super.method_5943(level, difficulty, spawnType, spawnGroupData);
	}

	public void equipGuardGear() {
		this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
		this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8396));
		this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8660));
		this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));

		// The drop chance is set to zero for every equipment slot, including slots not filled
		// above.
		for (class_1304 slot : class_1304.values()) {
			this.method_5946(slot, 0.0F);
		}
	}

	protected void method_5959() {
		this.field_6201.method_6277(1, new class_1347(this));
		this.field_6201.method_6277(2, new class_1366(this, 1.4, true));
		this.field_6201.method_6277(3, new FollowOwnerGoal(this, 1.2, 10.0F, 3.0F));
		this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
		this.field_6201.method_6277(5, new class_1376(this));
		// Players are left out of revenge: the owner, the only one who can hurt the guard, is never
		// targeted.
		this.field_6185.method_6277(1, new class_1399(this, class_1657.class));
		// The guard can target any class_1588 mob without first being attacked.
		this.field_6185.method_6277(2, new class_1400(this, class_1588.class, true));
	}

	// Only the owner can hurt the guard
	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Damage with no player attacker, such as mob hits or falls, is always refused. If
		// ownerUuid is null, every source is refused.
		if (source.method_5529() instanceof class_1657 player && this.ownerUuid != null && player.method_5667().equals(this.ownerUuid)) {
			return super.method_5643(source, amount);
		}

		return false;
	}

	@Nullable
	@Override
	public UUID getOwnerUuid() {
		return this.ownerUuid;
	}

	@Override
	public void setOwnerUuid(UUID uuid) {
		this.ownerUuid = uuid;
	}

	@Override
	public class_1314 asMob() {
		return this;
	}

	@Nullable
	@Override
	public class_1657 getOwner() {
		if (this.ownerUuid == null) {
			return null;
		} else {
			// The owner is resolved only on the server; this returns null on the client or when
			// the owner is not in this level.
			return this.method_37908() instanceof class_3218 serverLevel ? serverLevel.method_18470(this.ownerUuid) : null;
		}
	}

	@Override
	public void method_5652(class_2487 tag) {
		super.method_5652(tag);
		// The key is written only when an owner exists, and method_5749 checks that the key is
		// present, so an ownerless guard stays null after a reload.
		if (this.ownerUuid != null) {
			tag.method_25927("OwnerUUID", this.ownerUuid);
		}
	}

	@Override
	public void method_5749(class_2487 tag) {
		super.method_5749(tag);
		if (tag.method_25928("OwnerUUID")) {
			this.ownerUuid = tag.method_25926("OwnerUUID");
		}
	}
}
