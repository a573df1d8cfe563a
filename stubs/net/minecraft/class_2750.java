// Stand-in for the game's door hinge.
package net.minecraft;

public enum class_2750 {
    field_12588
}
