// Stand-in for the game's server world access.
package net.minecraft;

public interface class_5425 {
    class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative);
}
