// Stand-in for the game's goal selector: goals by priority, started, ticked and stopped each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private record Prioritized(int priority, class_1352 goal) {
    }

    private final List<Prioritized> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Prioritized(priority, goal));
        goals.sort(Comparator.comparingInt(Prioritized::priority));
    }

    /**
     * Controls are ignored, unlike the game, where a higher-priority goal blocks lower ones
     * sharing a control.
     */
    public void tick() {
        for (Prioritized p : goals) {
            if (running.contains(p.goal())) {
                if (!p.goal().method_6266()) {
                    p.goal().method_6270();
                    running.remove(p.goal());
                }
            } else if (p.goal().method_6264()) {
                running.add(p.goal());
            }
        }
        for (Prioritized p : goals) {
            if (running.contains(p.goal())) p.goal().method_6268();
        }
    }
}
