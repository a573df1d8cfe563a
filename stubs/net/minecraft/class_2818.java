// Stand-in for the game's world chunk: only the structure starts it holds.
package net.minecraft;

import java.util.Map;

public record class_2818(Map<class_3195, class_3449> starts) {
    public Map<class_3195, class_3449> method_12016() {
        return starts;
    }
}
