// Stand-in for the game's bed part.
package net.minecraft;

public enum class_2742 {
    field_12557, field_12560
}
