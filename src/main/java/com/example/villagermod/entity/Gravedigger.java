/*
 * A mob that cannot be damaged and returns a player's death items for an emerald fee. recordDeath
 * stores a copy of the item list in GraveData under the player's UUID. Each server-side
 * interaction charges RESURRECTION_COST and returns only the first non-empty stack, replacing it
 * with an empty stack in the stored list. The entry is removed on the interaction that finds only
 * empty stacks left.
 */
package com.example.villagermod.entity;

import com.example.villagermod.data.GraveData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class Gravedigger extends class_1314 {
	private static final int RESURRECTION_COST = 5;

	public Gravedigger(class_1299<? extends Gravedigger> type, class_1937 level) {
		super(type, level);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828()
			.method_26868(class_5134.field_23716, 20.0)
			.method_26868(class_5134.field_23719, 0.2);
	}

	protected void method_5959() {
		this.field_6201.method_6277(1, new class_1347(this));
		this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0F));
		this.field_6201.method_6277(3, new class_1376(this));
		this.field_6201.method_6277(4, new class_1394(this, 0.4));
	}

	public static void recordDeath(class_3218 level, UUID playerUuid, List<class_1799> items) {
		// Only the list is copied, so later changes to the caller's list don't change the stored
		// loot, but the stack objects themselves are shared.
		GraveData.getOrCreate(level).setLoot(playerUuid, new ArrayList<>(items));
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (this.method_37908().method_8608()) {
			return class_1269.field_5812;
		}

		UUID uuid = player.method_5667();
		// This cast depends on the client check above, which has already returned on the client.
		GraveData graves = GraveData.getOrCreate((class_3218) this.method_37908());
		List<class_1799> loot = graves.getLoot(uuid);
		// A null list means no death has been recorded for this UUID.
		if (loot != null && !loot.isEmpty()) {
			long count = loot.stream().filter(s -> !s.method_7960()).count();
			// The entry is removed only on the interaction after the last item was returned, once
			// every slot holds an empty stack.
			if (count == 0L) {
				graves.removeLoot(uuid);
				player.method_43496(class_2561.method_43470("All your belongings have been returned."));
				return class_1269.field_5812;
			}

			int emeralds = this.countEmeralds(player);
			// The fee is charged per item, so this only checks that one item can be paid for. The
			// message text repeats the value 5 instead of using the constant.
			if (emeralds < RESURRECTION_COST) {
				player.method_43496(class_2561.method_43470("Recovering your belongings costs 5 emeralds per item. You have " + emeralds + ". I hold " + count + " item(s) from your last death."));
				return class_1269.field_5812;
			}

			// Returns one item per interaction
			for (int i = 0; i < loot.size(); i++) {
				// The fee is taken before the item is given. With three stored stacks, the player
				// pays 15 emeralds over three interactions.
				class_1799 stack = loot.get(i);
				if (!stack.method_7960()) {
					this.removeEmeralds(player, RESURRECTION_COST);
					// The player receives a copy, and a second copy is dropped if the inventory
					// refuses the first.
					if (!player.method_31548().method_7394(stack.method_7972())) {
						player.method_7328(stack.method_7972(), false);
					}

					// The slot is blanked rather than removed so the list keeps its indices, and
					// method_80 is called after the stored list changes.
					loot.set(i, class_1799.field_8037);
					graves.method_80();
					long remaining = loot.stream().filter(s -> !s.method_7960()).count();
					player.method_43496(class_2561.method_43470("I've returned one item. " + remaining + " remain. Come back for more."));
					break;
				}
			}

			return class_1269.field_5812;
		} else {
			player.method_43496(class_2561.method_43470("I have nothing for you. Perhaps you haven't died yet."));
			return class_1269.field_5812;
		}
	}

	/**
	 * Counts emeralds in every inventory slot, not just the held hand.
	 */
	private int countEmeralds(class_1657 player) {
		int total = 0;

		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(class_1802.field_8687)) {
				total += stack.method_7947();
			}
		}

		return total;
	}

	/**
	 * Takes emeralds from the lowest slot first: with stacks of 2 and 10 and an amount of 5, it
	 * takes 2 and then 3, leaving 7.
	 */
	private void removeEmeralds(class_1657 player, int amount) {
		int left = amount;

		for (int i = 0; i < player.method_31548().method_5439() && left > 0; i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(class_1802.field_8687)) {
				int take = Math.min(left, stack.method_7947());
				stack.method_7934(take);
				left -= take;
			}
		}
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// This always returns false, so nothing can damage the gravedigger.
		return false;
	}
}
