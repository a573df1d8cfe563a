// Stand-in for the game's client player; it sees its server player's inventory.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 serverPlayer;

    public class_746(class_1937 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5667());
        this.serverPlayer = serverPlayer;
        this.inventory = serverPlayer.method_31548();
    }
}
