// Stand-in for the game's local difficulty.
package net.minecraft;

public class class_1266 {
}
