// Stand-in for the game's structure type; structures are told apart by their registry key.
package net.minecraft;

public class class_3195 {
}
