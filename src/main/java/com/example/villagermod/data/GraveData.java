/*
 * Keeps one list of item stacks per player UUID. It writes the map to a tag list named Graves and
 * reads it back, each entry holding a Player UUID and an Items list, so load and method_75 must
 * keep the same layout. getOrCreate always goes through the server's method_30002 level, so every
 * level passed in reaches the same map. setLoot and removeLoot call method_80 after each change.
 */
package com.example.villagermod.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * The gravedigger's death records, one per player UUID from their latest death, kept with the
 * world's overworld so they survive a restart and stay with their own world.
 */
public class GraveData extends class_18 {
	private static final String DATA_NAME = "villager_mod_graves";
	/**
	 * getLoot returns the stored list itself and null for a UUID with no record; setLoot keeps the
	 * caller's list as given, so later edits to that list change the record.
	 */
	private final Map<UUID, List<class_1799>> deathLoot = new HashMap<>();

	public static GraveData getOrCreate(class_3218 level) {
		return level.method_8503().method_30002().method_17983().method_17924(new class_18.class_8645<>(GraveData::new, GraveData::load, null), DATA_NAME);
	}

	public List<class_1799> getLoot(UUID playerUuid) {
		return this.deathLoot.get(playerUuid);
	}

	/**
	 * put replaces any earlier record for the same UUID, so only the latest death is kept.
	 */
	public void setLoot(UUID playerUuid, List<class_1799> items) {
		this.deathLoot.put(playerUuid, items);
		this.method_80();
	}

	public void removeLoot(UUID playerUuid) {
		this.deathLoot.remove(playerUuid);
		this.method_80();
	}

	public static GraveData load(class_2487 tag, class_7225.class_7874 registries) {
		GraveData data = new GraveData();
		class_2499 list = tag.method_10554("Graves", 10);

		for (int i = 0; i < list.size(); i++) {
			class_2487 entry = list.method_10602(i);
			class_2499 itemList = entry.method_10554("Items", 10);
			List<class_1799> items = new ArrayList<>();
			for (int j = 0; j < itemList.size(); j++) {
				items.add(class_1799.method_57359(registries, itemList.method_10602(j)));
			}
			// If the tag holds the same Player UUID twice, the later entry wins because put
			// overwrites.
			data.deathLoot.put(entry.method_25926("Player"), items);
		}

		return data;
	}

	/**
	 * Entries are written in HashMap iteration order, so the order inside Graves is not fixed;
	 * load rebuilds a map and does not depend on it.
	 */
	public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
		class_2499 list = new class_2499();

		for (Map.Entry<UUID, List<class_1799>> entry : this.deathLoot.entrySet()) {
			class_2487 entryTag = new class_2487();
			entryTag.method_25927("Player", entry.getKey());
			class_2499 itemList = new class_2499();
			for (class_1799 stack : entry.getValue()) {
				// Returned items stay as empty entries, so the list keeps its length.
				itemList.add(stack.method_57375(registries));
			}
			entryTag.method_10566("Items", itemList);
			list.add(entryTag);
		}

		tag.method_10566("Graves", list);
		return tag;
	}
}
