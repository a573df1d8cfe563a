// Stand-in for the game's persistent-state manager: states by id, read from and written to a save.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved;
    private final class_7225.class_7874 registries;

    public class_26(Map<String, class_2487> saved, class_7225.class_7874 registries) {
        this.saved = saved;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, k -> saved.containsKey(k)
            ? type.loader().apply(saved.get(k), registries)
            : type.constructor().get());
    }

    /** Writes the states marked dirty. */
    public Map<String, class_2487> save() {
        loaded.forEach((id, state) -> {
            if (state.isDirty()) saved.put(id, state.method_75(new class_2487(), registries));
        });
        return saved;
    }
}
