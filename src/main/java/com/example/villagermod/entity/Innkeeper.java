/*
 * A mob that cannot be damaged and sells a spawn point. On a server-side interaction it counts
 * emeralds across the player's whole inventory and refuses the sale below COST. Otherwise it
 * removes COST emeralds and, for class_3222 players, sets the spawn to the innkeeper's current
 * block position in the innkeeper's dimension.
 */
package com.example.villagermod.entity;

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
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class Innkeeper extends class_1314 {
	/**
	 * The refusal message text repeats the value 3 instead of using this constant.
	 */
	private static final int COST = 3;

	public Innkeeper(class_1299<? extends Innkeeper> type, class_1937 level) {
		super(type, level);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23719, 0.25);
	}

	protected void method_5959() {
		this.field_6201.method_6277(1, new class_1347(this));
		this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0F));
		this.field_6201.method_6277(3, new class_1376(this));
		this.field_6201.method_6277(4, new class_1394(this, 0.5));
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (this.method_37908().method_8608()) {
			return class_1269.field_5812;
		}

		// Emeralds anywhere in the inventory count toward the price, not just the held stack.
		int emeralds = this.countEmeralds(player);
		if (emeralds < COST) {
			player.method_43496(class_2561.method_43470("A room costs 3 emeralds. You have " + emeralds + "."));
			return class_1269.field_5812;
		}

		// Removal only happens after the total check passes, so the full cost is always available.
		this.removeEmeralds(player, COST);
		// Spawn point goes to the innkeeper's own position
		class_2338 bed = this.method_24515();
		if (player instanceof class_3222 sp) {
			sp.method_26284(this.method_37908().method_27983(), bed, sp.method_36454(), true, false);
		}

		player.method_43496(class_2561.method_43470("Welcome! Your room is ready. Spawn point set here."));
		return class_1269.field_5812;
	}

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

	private void removeEmeralds(class_1657 player, int amount) {
		int left = amount;

		// Takes from the lowest slot first: with stacks of 1 and 10, it takes 1 and then 2,
		// leaving 9.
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
		// This always returns false, so nothing can damage the innkeeper.
		return false;
	}
}
