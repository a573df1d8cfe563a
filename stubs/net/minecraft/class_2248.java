// Stand-in for the game's block.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this, Map.of());

    /**
     * The settings are ignored in this stub, unlike the game's block, which keeps them.
     */
    public class_2248(class_4970.class_2251 settings) {
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
