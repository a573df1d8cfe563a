// Stand-in for the game's entity renderer factory and its context.
package net.minecraft;

import java.util.Map;

public interface class_5617<T extends class_1308> {
    class_927<T, ?> create(class_5618 context);

    /**
     * This context holds only baked model layers, unlike the game's, which carries more renderer
     * services.
     */
    class class_5618 {
        private final Map<class_5601, class_5607> layers;

        public class_5618(Map<class_5601, class_5607> layers) {
            this.layers = layers;
        }

        public class_630 method_32167(class_5601 layer) {
            class_5607 data = layers.get(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.createModel();
        }
    }
}
