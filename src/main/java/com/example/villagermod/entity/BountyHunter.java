/*
 * A mob that cannot be damaged and posts a bounty made of a random mob id from BOUNTY_MOBS and an
 * emerald reward. A new bounty is drawn on spawn and again each tick that finds 24000 or more time
 * units have passed since the last draw. registerKill marks a player as done without checking what
 * was killed. Interacting then pays the marked player once and clears the mark; unmarked players
 * are told the current target. Every refresh clears all marks, and the target, reward, set time
 * and marks are saved to the entity tag and read back from it.
 */
package com.example.villagermod.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class BountyHunter extends class_1314 {
	/**
	 * These ids are only shown to players, after the "minecraft:" prefix is stripped in
	 * method_5992.
	 */
	private static final List<String> BOUNTY_MOBS = List.of(
		"minecraft:zombie",
		"minecraft:skeleton",
		"minecraft:creeper",
		"minecraft:spider",
		"minecraft:witch",
		"minecraft:pillager",
		"minecraft:drowned",
		"minecraft:husk",
		"minecraft:phantom"
	);
	/**
	 * These defaults stay in place only until refreshBounty runs on spawn or on the first day
	 * rollover.
	 */
	private String bountyTarget = "minecraft:zombie";
	private int bountyReward = 5;
	private long bountySetTime = 0L;
	/**
	 * Holds the players who have reported a kill for the current bounty. Clearing it on refresh
	 * stops an old kill being paid under a new bounty.
	 */
	private final Set<UUID> completedPlayers = new HashSet<>();

	public BountyHunter(class_1299<? extends BountyHunter> entityType, class_1937 level) {
		super(entityType, level);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828()
			.method_26868(class_5134.field_23716, 30.0)
			.method_26868(class_5134.field_23719, 0.25);
	}

	protected void method_5959() {
		this.field_6201.method_6277(1, new class_1347(this));
		this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0F));
		this.field_6201.method_6277(3, new class_1376(this));
		this.field_6201.method_6277(4, new class_1394(this, 0.6));
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (!this.method_37908().method_8608()) {
			// If the bounty was set at time 10000, the next refresh happens at the first tick
			// where the time is 34000 or later.
			long currentTime = this.method_37908().method_8510();
			// A new bounty once per in-game day
			if (currentTime - this.bountySetTime >= 24000L) {
				this.refreshBounty();
			}
		}
	}

	public void refreshBounty() {
		// A random index from 0 to size minus one, so each of the nine ids can be picked.
		this.bountyTarget = BOUNTY_MOBS.get(this.method_59922().method_43048(BOUNTY_MOBS.size()));
		// A bound of 6 gives 0 to 5, so the reward ranges from 3 to 8 emeralds.
		this.bountyReward = 3 + this.method_59922().method_43048(6);
		this.bountySetTime = this.method_37908().method_8510();
		this.completedPlayers.clear();
	}

	public void registerKill(UUID playerUuid) {
		this.completedPlayers.add(playerUuid);
	}

	public String getBountyTarget() {
		return this.bountyTarget;
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (!this.method_37908().method_8608()) {
			// The mark is removed after payment, so each registerKill pays out at most once.
			if (this.completedPlayers.contains(player.method_5667())) {
				class_1799 reward = new class_1799(class_1802.field_8687, this.bountyReward);
				if (!player.method_31548().method_7394(reward)) {
					player.method_7328(reward, false);
				}

				this.completedPlayers.remove(player.method_5667());
				player.method_43496(class_2561.method_43470("Bounty complete! Here are " + this.bountyReward + " emeralds. Good work."));
			} else {
				// For example, "minecraft:husk" becomes "husk" in the message.
				String mobName = this.bountyTarget.replace("minecraft:", "").replace("_", " ");
				player.method_43496(class_2561.method_43470("Bounty: Kill a " + mobName + " and earn " + this.bountyReward + " emeralds. Come back when it's done."));
			}
		}

		return class_1269.method_29236(this.method_37908().method_8608());
	}

	@Override
	public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
		// Drawing before super gives a freshly spawned hunter a random bounty and sets
		// bountySetTime to the current time, instead of keeping the default target and a set time
		// of 0.
		this.refreshBounty();
		return super.method_5943(level, difficulty, spawnType, spawnGroupData);
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	@Override
	public void method_5652(class_2487 tag) {
		super.method_5652(tag);
		tag.method_10582("BountyTarget", this.bountyTarget);
		tag.method_10569("BountyReward", this.bountyReward);
		tag.method_10544("BountySetTime", this.bountySetTime);
		// Each marked UUID is wrapped in a compound under "UUID", the same form that method_5749
		// reads.
		class_2499 list = new class_2499();

		for (UUID uuid : this.completedPlayers) {
			class_2487 entry = new class_2487();
			entry.method_25927("UUID", uuid);
			list.add(entry);
		}

		tag.method_10566("CompletedPlayers", list);
	}

	@Override
	public void method_5749(class_2487 tag) {
		super.method_5749(tag);
		// Each field is overwritten only when its key is present, so a tag without these keys
		// keeps the current values.
		if (tag.method_10545("BountyTarget")) {
			this.bountyTarget = tag.method_10558("BountyTarget");
		}

		if (tag.method_10545("BountyReward")) {
			this.bountyReward = tag.method_10550("BountyReward");
		}

		if (tag.method_10545("BountySetTime")) {
			this.bountySetTime = tag.method_10537("BountySetTime");
		}

		// The set is cleared first so that the saved list replaces the marks rather than adding to
		// them.
		this.completedPlayers.clear();
		class_2499 list = tag.method_10554("CompletedPlayers", 10);

		for (int i = 0; i < list.size(); i++) {
			this.completedPlayers.add(list.method_10602(i).method_25926("UUID"));
		}
	}
}
