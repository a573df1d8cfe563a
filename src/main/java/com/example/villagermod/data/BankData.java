/*
 * Keeps each player's emerald balance, keyed by UUID, as saved data attached to a level.
 * getOrCreate returns the stored instance or builds a new one, using load to rebuild the map from
 * a "Balances" list. method_75 writes that same list back. deposit and withdraw both call
 * method_80 after they change the map.
 */
package com.example.villagermod.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class BankData extends class_18 {
	private static final String DATA_NAME = "villager_mod_bank";
	/**
	 * A player with no entry reads as 0 through getBalance, and withdraw never stores a value
	 * below 0.
	 */
	private final Map<UUID, Integer> balances = new HashMap<>();

	public static BankData getOrCreate(class_3218 level) {
		// BankData::new is used when nothing is stored yet and BankData::load when a saved tag
		// exists, both under the DATA_NAME key.
		return level.method_17983().method_17924(new class_18.class_8645<>(BankData::new, BankData::load, null), DATA_NAME);
	}

	public int getBalance(UUID playerUuid) {
		return this.balances.getOrDefault(playerUuid, 0);
	}

	public void deposit(UUID playerUuid, int amount) {
		// merge inserts amount for a new player or adds it to the old total, so depositing 10 and
		// then 5 leaves 15.
		this.balances.merge(playerUuid, amount, Integer::sum);
		this.method_80();
	}

	public void withdraw(UUID playerUuid, int amount) {
		int balance = this.getBalance(playerUuid);
		// The result is clamped at zero, so withdrawing 20 from 15 stores 0, not -5. A player with
		// no entry gets an explicit 0.
		this.balances.put(playerUuid, Math.max(0, balance - amount));
		this.method_80();
	}

	public static BankData load(class_2487 tag, class_7225.class_7874 registries) {
		BankData data = new BankData();
		class_2499 list = tag.method_10554("Balances", 10);

		for (int i = 0; i < list.size(); i++) {
			class_2487 entry = list.method_10602(i);
			// If the same UUID appears twice in the list, the later entry overwrites the earlier
			// one.
			data.balances.put(entry.method_25926("Player"), entry.method_10550("Balance"));
		}

		return data;
	}

	/**
	 * Each map entry becomes a compound with "Player" and "Balance", the same keys that load
	 * reads.
	 */
	public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
		class_2499 list = new class_2499();

		for (Map.Entry<UUID, Integer> entry : this.balances.entrySet()) {
			class_2487 entryTag = new class_2487();
			entryTag.method_25927("Player", entry.getKey());
			entryTag.method_10569("Balance", entry.getValue());
			list.add(entryTag);
		}

		tag.method_10566("Balances", list);
		return tag;
	}
}
