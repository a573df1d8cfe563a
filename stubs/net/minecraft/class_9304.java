// Stand-in for the game's component holding a stack's enchantments, and its builder.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_9304(Map<class_6880<class_1887>, Integer> levels) {
    public static final class_9304 EMPTY = new class_9304(Map.of());

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 from) {
            this.levels = new LinkedHashMap<>(from.levels);
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            // Levels above 255 are stored as given in this stub, while the game caps them at 255.
            if (level <= 0) levels.remove(enchantment);
            else levels.put(enchantment, level);
        }

        public class_9304 method_57549() {
            return new class_9304(Map.copyOf(levels));
        }
    }
}
