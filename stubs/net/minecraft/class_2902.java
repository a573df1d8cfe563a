// Stand-in for the game's heightmap and its types.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13203
    }
}
