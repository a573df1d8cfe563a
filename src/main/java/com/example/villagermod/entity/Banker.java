/*
 * A mob that cannot be damaged and lets players bank emeralds through right-click. On the server,
 * holding emeralds deposits the whole stack, an empty hand withdraws the whole balance as emerald
 * stacks, and any other held item only reports the balance. The bank is always fetched from the
 * server's method_30002 level, not from the banker's own level, so every banker reads the same
 * balance store.
 */
package com.example.villagermod.entity;

import com.example.villagermod.data.BankData;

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

public class Banker extends class_1314 {
	public Banker(class_1299<? extends Banker> entityType, class_1937 level) {
		super(entityType, level);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23719, 0.25);
	}

	protected void method_5959() {
		this.field_6201.method_6277(1, new class_1347(this));
		this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0F));
		this.field_6201.method_6277(3, new class_1376(this));
		this.field_6201.method_6277(4, new class_1394(this, 0.6));
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		// Only the server side reads or changes the bank, and the client skips straight to the
		// return.
		if (!this.method_37908().method_8608() && this.method_37908() instanceof class_3218 serverLevel) {
			BankData bank = BankData.getOrCreate(serverLevel.method_8503().method_30002());
			class_1799 held = player.method_5998(hand);
			if (held.method_31574(class_1802.field_8687)) {
				// The full stack count is deposited before the stack is cleared, so holding 37
				// emeralds deposits 37 and leaves the hand empty.
				int amount = held.method_7947();
				bank.deposit(player.method_5667(), amount);
				held.method_7939(0);
				player.method_43496(class_2561.method_43470("Deposited " + amount + " emeralds. Balance: " + bank.getBalance(player.method_5667())));
			} else if (held.method_7960()) {
				int balance = bank.getBalance(player.method_5667());
				if (balance > 0) {
					// The balance is paid out in stacks of at most 64, so a balance of 150 gives
					// 64, 64 and 22. Any stack the inventory refuses is dropped through
					// method_7328 instead.
					for (int remaining = balance; remaining > 0; remaining -= 64) {
						int stackSize = Math.min(remaining, 64);
						class_1799 stack = new class_1799(class_1802.field_8687, stackSize);
						if (!player.method_31548().method_7394(stack)) {
							player.method_7328(stack, false);
						}
					}

					// The bank entry is zeroed only after every stack has been given or dropped,
					// which is why the message can state a balance of 0.
					bank.withdraw(player.method_5667(), balance);
					player.method_43496(class_2561.method_43470("Withdrew " + balance + " emeralds. Balance: 0"));
				} else {
					player.method_43496(class_2561.method_43470("Your bank balance is empty."));
				}
			} else {
				player.method_43496(class_2561.method_43470("Balance: " + bank.getBalance(player.method_5667()) + " emeralds. Hold emeralds to deposit, empty hand to withdraw."));
			}
		}

		return class_1269.method_29236(this.method_37908().method_8608());
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// This always returns false, so no damage source can hurt the banker.
		return false;
	}
}
