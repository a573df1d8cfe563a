/*
 * Adds two command trees, /vspawn and /villager, each time the command registration event fires,
 * and routes every leaf to one static handler. Spawn handlers create one of the mod's entity types
 * in the invoking player's world, place it at the player's coordinates with the player's
 * method_36454 angle, and add it to that world. The /villager house branch first has ModStructures
 * build a structure at a point offset from the player by method_10076(2), then places the matching
 * entity at that point's third coordinate minus 2. Every handler needs a player behind the source
 * and otherwise returns 0.
 */
package com.example.villagermod.command;

import com.example.villagermod.entity.Banker;
import com.example.villagermod.entity.BountyHunter;
import com.example.villagermod.entity.Gravedigger;
import com.example.villagermod.entity.HiredGuard;
import com.example.villagermod.entity.Innkeeper;
import com.example.villagermod.entity.ModEntities;
import com.example.villagermod.entity.Scholar;
import com.example.villagermod.structure.ModStructures;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * Holds no state; each handler reads only its command context.
 */
public class ModCommands {

    /**
     * Only adds a listener here; the trees themselves are built later, on each firing of the
     * event, against the dispatcher that firing supplies.
     */
    public static void register() {
        // Both trees list the same six spawn literals bound to the same handlers, so /vspawn guard
        // and /villager guard behave identically, and a new entity type has to be added to both
        // trees, plus the house branch if it gets a building. The requires check sits on each
        // root, so a source failing method_9259(2) cannot use any branch beneath it.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // /vspawn <type>
            dispatcher.register(class_2170.method_9247("vspawn")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("guard")
                    .executes(ModCommands::spawnGuard))
                .then(class_2170.method_9247("bounty")
                    .executes(ModCommands::spawnBountyHunter))
                .then(class_2170.method_9247("banker")
                    .executes(ModCommands::spawnBanker))
                .then(class_2170.method_9247("innkeeper")
                    .executes(ModCommands::spawnInnkeeper))
                .then(class_2170.method_9247("scholar")
                    .executes(ModCommands::spawnScholar))
                .then(class_2170.method_9247("gravedigger")
                    .executes(ModCommands::spawnGravedigger))
            );

            // /villager <type>, plus /villager house <type>
            dispatcher.register(class_2170.method_9247("villager")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("guard")
                    .executes(ModCommands::spawnGuard))
                .then(class_2170.method_9247("bounty")
                    .executes(ModCommands::spawnBountyHunter))
                .then(class_2170.method_9247("banker")
                    .executes(ModCommands::spawnBanker))
                .then(class_2170.method_9247("innkeeper")
                    .executes(ModCommands::spawnInnkeeper))
                .then(class_2170.method_9247("scholar")
                    .executes(ModCommands::spawnScholar))
                .then(class_2170.method_9247("gravedigger")
                    .executes(ModCommands::spawnGravedigger))
                // Structure building
                .then(class_2170.method_9247("house")
                    .then(class_2170.method_9247("guard")
                        .executes(ModCommands::buildGuardHouse))
                    .then(class_2170.method_9247("bounty")
                        .executes(ModCommands::buildBountyHouse))
                    .then(class_2170.method_9247("banker")
                        .executes(ModCommands::buildBankerHouse))
                    .then(class_2170.method_9247("innkeeper")
                        .executes(ModCommands::buildInnHouse))
                    .then(class_2170.method_9247("scholar")
                        .executes(ModCommands::buildLibraryHouse))
                    .then(class_2170.method_9247("gravedigger")
                        .executes(ModCommands::buildGraveHouse))
                )
            );
        });
    }

    /**
     * Returns 1 whenever a player is present, even if method_5883 yields null; in that case
     * nothing is spawned and no message is sent.
     */
    private static int spawnGuard(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        // Sources without a player get 0, so no later line touches a null player.
        if (player == null) return 0;

        HiredGuard guard = ModEntities.HIRED_GUARD.method_5883(player.method_51469());
        if (guard != null) {
            // Owner and gear are set before method_8649 adds the guard, so it is already
            // configured when it first enters the world.
            guard.setOwnerUuid(player.method_5667());
            guard.equipGuardGear();
            // Copies the player's three coordinates and method_36454 angle, with 0 for the last
            // angle, so the guard appears where the player stands.
            guard.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), 0f);
            player.method_51469().method_8649(guard);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Hired Guard summoned!"), false);
        }
        return 1;
    }

    /**
     * Same flow as spawnGuard without owner or gear, but with an extra method_5943 call between
     * positioning and adding to the world.
     */
    private static int spawnBountyHunter(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;

        BountyHunter bounty = ModEntities.BOUNTY_HUNTER.method_5883(player.method_51469());
        if (bounty != null) {
            bounty.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), 0f);
            // method_5943 receives the player's world, the method_8404 result for the player's
            // block position, the class_3730.field_16462 constant and null; it runs before
            // method_8649, so the setup is done before the entity joins the world.
            bounty.method_5943(player.method_51469(), player.method_51469().method_8404(player.method_24515()), class_3730.field_16462, null);
            player.method_51469().method_8649(bounty);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Bounty Hunter summoned!"), false);
        }
        return 1;
    }

    /**
     * Only position is set here; unlike the bounty hunter, no method_5943 call is made.
     */
    private static int spawnBanker(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;

        Banker banker = ModEntities.BANKER.method_5883(player.method_51469());
        if (banker != null) {
            banker.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), 0f);
            player.method_51469().method_8649(banker);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Banker summoned!"), false);
        }
        return 1;
    }

    /**
     * Same create, position, add and report steps as spawnBanker, for an innkeeper.
     */
    private static int spawnInnkeeper(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;

        Innkeeper innkeeper = ModEntities.INNKEEPER.method_5883(player.method_51469());
        if (innkeeper != null) {
            innkeeper.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), 0f);
            player.method_51469().method_8649(innkeeper);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Innkeeper summoned!"), false);
        }
        return 1;
    }

    /**
     * Same steps as spawnBanker, for a scholar.
     */
    private static int spawnScholar(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;

        Scholar scholar = ModEntities.SCHOLAR.method_5883(player.method_51469());
        if (scholar != null) {
            scholar.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), 0f);
            player.method_51469().method_8649(scholar);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Scholar summoned!"), false);
        }
        return 1;
    }

    /**
     * Same steps as spawnBanker, for a gravedigger.
     */
    private static int spawnGravedigger(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;

        Gravedigger gravedigger = ModEntities.GRAVEDIGGER.method_5883(player.method_51469());
        if (gravedigger != null) {
            gravedigger.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), 0f);
            player.method_51469().method_8649(gravedigger);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Gravedigger summoned!"), false);
        }
        return 1;
    }

    // Structure building commands
    private static int buildGuardHouse(CommandContext<class_2168> ctx) {
        // Builds the barracks, then spawns an owned and equipped guard in it; once a player is
        // present the command returns 1 even if no guard could be created.
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        // Both the structure and the spawn point derive from this one origin, so moving the offset
        // moves both together.
        class_2338 origin = player.method_24515().method_10076(2);
        // The blocks are placed before the entity is created, so the guard is added after the
        // building exists.
        ModStructures.buildGuardBarracks(player.method_51469(), origin);
        HiredGuard guard = ModEntities.HIRED_GUARD.method_5883(player.method_51469());
        if (guard != null) {
            guard.setOwnerUuid(player.method_5667());
            guard.equipGuardGear();
            // Placed relative to the origin rather than the player, with both angles 0: an origin
            // of (10, 64, 3) puts the guard at (10, 64, 1).
            guard.method_5808(origin.method_10263(), origin.method_10264(), origin.method_10260() - 2, 0f, 0f);
            player.method_51469().method_8649(guard);
        }
        // Sent even when method_5883 returned null, since it only confirms the structure.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Guard Barracks built!"), false);
        return 1;
    }

    /**
     * Builds the lodge, then spawns a bounty hunter at the same origin-relative spot the guard
     * house uses.
     */
    private static int buildBountyHouse(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        class_2338 origin = player.method_24515().method_10076(2);
        ModStructures.buildBountyLodge(player.method_51469(), origin);
        BountyHunter bounty = ModEntities.BOUNTY_HUNTER.method_5883(player.method_51469());
        if (bounty != null) {
            bounty.method_5808(origin.method_10263(), origin.method_10264(), origin.method_10260() - 2, 0f, 0f);
            // Unlike spawnBountyHunter, method_8404 is queried at the structure origin, not at the
            // player's position.
            bounty.method_5943(player.method_51469(), player.method_51469().method_8404(origin), class_3730.field_16462, null);
            player.method_51469().method_8649(bounty);
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470("Bounty Hunter Lodge built!"), false);
        return 1;
    }

    /**
     * Builds the bank and places a banker at the origin's third coordinate minus 2, with no
     * further setup.
     */
    private static int buildBankerHouse(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        class_2338 origin = player.method_24515().method_10076(2);
        ModStructures.buildBank(player.method_51469(), origin);
        Banker banker = ModEntities.BANKER.method_5883(player.method_51469());
        if (banker != null) {
            banker.method_5808(origin.method_10263(), origin.method_10264(), origin.method_10260() - 2, 0f, 0f);
            player.method_51469().method_8649(banker);
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470("Bank built!"), false);
        return 1;
    }

    /**
     * Builds the inn and places an innkeeper at the same origin-relative spot, reporting success
     * either way.
     */
    private static int buildInnHouse(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        class_2338 origin = player.method_24515().method_10076(2);
        ModStructures.buildInn(player.method_51469(), origin);
        Innkeeper innkeeper = ModEntities.INNKEEPER.method_5883(player.method_51469());
        if (innkeeper != null) {
            innkeeper.method_5808(origin.method_10263(), origin.method_10264(), origin.method_10260() - 2, 0f, 0f);
            player.method_51469().method_8649(innkeeper);
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470("Inn built!"), false);
        return 1;
    }

    /**
     * Builds the library and places a scholar at the same origin-relative spot, reporting success
     * either way.
     */
    private static int buildLibraryHouse(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        class_2338 origin = player.method_24515().method_10076(2);
        ModStructures.buildLibrary(player.method_51469(), origin);
        Scholar scholar = ModEntities.SCHOLAR.method_5883(player.method_51469());
        if (scholar != null) {
            scholar.method_5808(origin.method_10263(), origin.method_10264(), origin.method_10260() - 2, 0f, 0f);
            player.method_51469().method_8649(scholar);
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470("Library built!"), false);
        return 1;
    }

    /**
     * Builds the shack and places a gravedigger at the origin's third coordinate minus 2; like the
     * other house handlers, the message does not depend on the entity being created.
     */
    private static int buildGraveHouse(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        class_2338 origin = player.method_24515().method_10076(2);
        ModStructures.buildGraveShack(player.method_51469(), origin);
        Gravedigger gravedigger = ModEntities.GRAVEDIGGER.method_5883(player.method_51469());
        if (gravedigger != null) {
            gravedigger.method_5808(origin.method_10263(), origin.method_10264(), origin.method_10260() - 2, 0f, 0f);
            player.method_51469().method_8649(gravedigger);
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470("Graveyard Shack built!"), false);
        return 1;
    }
}
