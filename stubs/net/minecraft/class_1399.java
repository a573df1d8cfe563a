// Stand-in for the game's revenge goal: a mob hurt by an attacker that is none of the excluded types targets it.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] noRevengeTypes;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        this.noRevengeTypes = noRevengeTypes;
    }

    @Override
    public boolean method_6264() {
        if (mob.attacker == null || mob.attacker == mob.target) return false;
        for (Class<?> type : noRevengeTypes) {
            if (type.isInstance(mob.attacker)) return false;
        }
        return true;
    }

    @Override
    public void method_6268() {
        mob.target = mob.attacker;
    }
}
