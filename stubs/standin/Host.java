// The stand-in host: loads the mod as Fabric Loader does, starts the game (server, player, client), and reads typed commands.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Host {
    private static boolean loaded;

    /** Reads fabric.mod.json, checks its mixin configs, calls the main then the client entrypoints, and starts the client. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(resource("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Mixin configs are only checked to exist, while Fabric Loader applies their mixins to the
        // game's classes.
        for (JsonElement config : mod.getAsJsonArray("mixins")) resource(config.getAsString()).close();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        new class_310();
        loaded = true;
    }

    /** A player joins the server, and the client plays as that player: the world's owner, an operator. */
    public static class_3222 join(MinecraftServer server, String name) {
        class_3222 player = server.join(name);
        server.operators.add(player.method_5667());
        class_310.method_1551().connect(player);
        return player;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = Host.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException(name + " is not on the classpath");
        return in;
    }

    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = join(server, "Player");
        System.out.println("Joined as Player. Type commands such as /villager house banker.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            int seen = player.messages.size();
            server.runCommand(player, line.trim());
            server.tick();
            player.messages.subList(seen, player.messages.size()).forEach(m -> System.out.println(m.getString()));
        }
    }
}
