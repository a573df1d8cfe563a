// Stand-in for the game's command source: a player, or the console when there is none, and its permission level.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    /** The console has level 4, and so does an operator; any other player has 0. */
    public boolean method_9259(int level) {
        return level <= (player == null || player.method_51469().method_8503().operators.contains(player.method_5667()) ? 4 : 0);
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) player.method_43496(feedback.get());
        else System.out.println(feedback.get().getString());
    }
}
