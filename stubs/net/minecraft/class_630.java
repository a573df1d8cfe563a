// Stand-in for the game's model part: the texture size it was made for.
package net.minecraft;

public record class_630(int textureWidth, int textureHeight) {
}
