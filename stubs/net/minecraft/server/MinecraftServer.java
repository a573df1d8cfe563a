// Stand-in for the game's integrated server: the overworld, its registries, players and operators, commands, ticks and saves.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private static final class_5321<class_1937> OVERWORLD =
        new class_5321<>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", "overworld"));

    private final class_5455 registries = new class_5455();
    private final class_3218 overworld;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final Set<UUID> operators = new HashSet<>();

    public MinecraftServer() {
        this(new HashMap<>(), List.of(), 0);
    }

    private MinecraftServer(Map<String, class_2487> savedStates, List<class_2487> savedEntities, long time) {
        String[][] enchantments = {{"protection", "Protection", "4"}, {"fire_protection", "Fire Protection", "4"},
            {"feather_falling", "Feather Falling", "4"}, {"sharpness", "Sharpness", "5"}, {"smite", "Smite", "5"},
            {"knockback", "Knockback", "2"}, {"fire_aspect", "Fire Aspect", "2"}, {"looting", "Looting", "3"},
            {"efficiency", "Efficiency", "5"}, {"silk_touch", "Silk Touch", "1"}, {"unbreaking", "Unbreaking", "3"},
            {"fortune", "Fortune", "3"}, {"mending", "Mending", "1"}};
        for (String[] e : enchantments) {
            class_2378.method_10230(registries.method_30530(class_7924.field_41265), class_2960.method_60655("minecraft", e[0]),
                new class_1887(class_2561.method_43470(e[1]), Integer.parseInt(e[2])));
        }
        for (String village : new String[] {"plains", "desert", "savanna", "snowy", "taiga"}) {
            class_2378.method_10230(registries.method_30530(class_7924.field_41246),
                class_2960.method_60655("minecraft", "village_" + village), new class_3195());
        }
        overworld = new class_3218(this, OVERWORLD, registries, savedStates);
        overworld.setTime(time);
        for (class_2487 nbt : savedEntities) overworld.method_8649(class_1297.load(overworld, nbt));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25420);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    /**
     * The task runs at once on the calling thread, whereas the game's server queues tasks sent
     * from other threads onto its own thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /** A player joins, standing on the ground at the world's centre. */
    public class_3222 join(String name) {
        class_3222 player = new class_3222(overworld, name);
        player.method_24203(0.5, 64, 0.5);
        overworld.method_8649(player);
        return player;
    }

    /** Runs a typed command as the player, or from the console when player is null. */
    public int runCommand(class_3222 player, String command) {
        class_2168 source = new class_2168(player);
        // Only IllegalArgumentException becomes a message here, and a Brigadier
        // CommandSyntaxException reaches the caller, unlike the game, which reports it to the
        // source.
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (IllegalArgumentException e) {
            source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
            return 0;
        }
    }

    public void tick() {
        // Only the end-of-tick event fires, while Fabric also fires START_SERVER_TICK before the
        // worlds tick.
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Saves persistent states, entities (players leave) and time, and starts a new server from that save. */
    public MinecraftServer restart() {
        List<class_2487> entities = new ArrayList<>();
        for (class_1297 e : overworld.entities()) {
            if (!(e instanceof class_1657)) entities.add(e.save());
        }
        return new MinecraftServer(overworld.method_17983().save(), entities, overworld.method_8510());
    }
}
