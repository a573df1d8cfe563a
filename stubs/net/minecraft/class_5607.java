// Stand-in for the game's textured model data.
package net.minecraft;

public record class_5607(int textureWidth, int textureHeight) {
    /**
     * The model data is ignored, and only the texture size is kept.
     */
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(textureWidth, textureHeight);
    }

    public class_630 createModel() {
        return new class_630(textureWidth, textureHeight);
    }
}
