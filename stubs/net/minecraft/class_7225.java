// Stand-in for the game's registry wrapper; its lookup is handed to persistent-state loaders.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
