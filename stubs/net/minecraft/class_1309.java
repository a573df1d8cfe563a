// Stand-in for the game's living entity: health from its max-health attribute, its last attacker, and death (ALLOW_DEATH, a totem of undying in a player's hand, drops, AFTER_DEATH).
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private float health;
    private boolean dead;
    class_1309 attacker;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = (float) (type.attributes == null ? 20.0 : type.attributes.get(class_5134.field_23716));
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || dead) return false;
        health -= amount;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        if (health <= 0) {
            if (!ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount) || usedTotem()) {
                health = 1;
                return true;
            }
            dead = true;
            dropInventory();
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
            if (!(this instanceof class_1657)) method_37908().remove(this);
        }
        return true;
    }

    /** A totem of undying in a player's hand is used up, and the player lives. */
    private boolean usedTotem() {
        if (!(this instanceof class_1657 player)) return false;
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(class_1802.field_8288)) {
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    protected void dropInventory() {
    }

    public float health() {
        return health;
    }

    public boolean isDead() {
        return dead;
    }
}
