// Stand-in for the game's persistent state and its type.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    public void method_80() {
        dirty = true;
    }

    /**
     * Never cleared here, unlike the game after saving.
     */
    public boolean isDirty() {
        return dirty;
    }

    public record class_8645<T extends class_18>(Supplier<T> constructor,
            BiFunction<class_2487, class_7225.class_7874, T> loader, Object dataFixType) {
    }
}
