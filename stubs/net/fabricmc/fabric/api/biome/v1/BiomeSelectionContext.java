// Stand-in for Fabric API's biome selection context: a biome, by its tags.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_2960;

public interface BiomeSelectionContext {
    boolean hasTag(class_2960 tag);
}
