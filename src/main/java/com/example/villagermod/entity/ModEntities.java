/*
 * Registers the six custom entity types as static fields when this class loads, each with the id
 * "villager_mod:<name>", its constructor and its size. The hired guard uses 0.8 by 2.0, and the
 * other five use 0.6 by 1.8. Each type is built through class_1299.class_1300, and every field
 * passes class_1311.field_6294 as its category.
 */
package com.example.villagermod.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
	/**
	 * The id is built twice: once as the registry key and again as a string passed to method_5905.
	 */
	public static final class_1299<HiredGuard> HIRED_GUARD = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655("villager_mod", "hired_guard"),
		class_1299.class_1300.method_5903(HiredGuard::new, class_1311.field_6294)
			.method_17687(0.8F, 2.0F)
			.method_5905(class_2960.method_60655("villager_mod", "hired_guard").toString())
	);
	public static final class_1299<BountyHunter> BOUNTY_HUNTER = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655("villager_mod", "bounty_hunter"),
		class_1299.class_1300.method_5903(BountyHunter::new, class_1311.field_6294)
			.method_17687(0.6F, 1.8F)
			.method_5905(class_2960.method_60655("villager_mod", "bounty_hunter").toString())
	);
	public static final class_1299<Banker> BANKER = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655("villager_mod", "banker"),
		class_1299.class_1300.method_5903(Banker::new, class_1311.field_6294)
			.method_17687(0.6F, 1.8F)
			.method_5905(class_2960.method_60655("villager_mod", "banker").toString())
	);
	public static final class_1299<Innkeeper> INNKEEPER = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655("villager_mod", "innkeeper"),
		class_1299.class_1300.method_5903(Innkeeper::new, class_1311.field_6294)
			.method_17687(0.6F, 1.8F)
			.method_5905(class_2960.method_60655("villager_mod", "innkeeper").toString())
	);
	public static final class_1299<Scholar> SCHOLAR = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655("villager_mod", "scholar"),
		class_1299.class_1300.method_5903(Scholar::new, class_1311.field_6294)
			.method_17687(0.6F, 1.8F)
			.method_5905(class_2960.method_60655("villager_mod", "scholar").toString())
	);
	public static final class_1299<Gravedigger> GRAVEDIGGER = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655("villager_mod", "gravedigger"),
		class_1299.class_1300.method_5903(Gravedigger::new, class_1311.field_6294)
			.method_17687(0.6F, 1.8F)
			.method_5905(class_2960.method_60655("villager_mod", "gravedigger").toString())
	);

	/**
	 * The method body is empty. Calling it makes the JVM initialise ModEntities, which runs all
	 * six registrations in field order.
	 */
	public static void initialize() {
	}
}
