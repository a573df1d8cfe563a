// Stand-in for the game's model data.
package net.minecraft;

public class class_5609 {
}
