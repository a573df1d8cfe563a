// Stand-in for the game's block state: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Object> properties) {
    /**
     * Any property is accepted here and a missing one reads as null, unlike the game's state,
     * which throws for a property its block lacks.
     */
    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> with = new HashMap<>(properties);
        with.put(property, value);
        return new class_2680(block, Map.copyOf(with));
    }

    public class_2248 method_26204() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_2769<T> property) {
        return (T) properties.get(property);
    }
}
