// Stand-in for the game's block-state properties.
package net.minecraft;

/**
 * These properties carry only a name, unlike the game's, which also list their allowed values.
 */
public class class_2741 {
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing");
    public static final class_2769<class_2742> field_12483 = new class_2769<>("part");
    public static final class_2769<Boolean> field_16561 = new class_2769<>("hanging");
    public static final class_2769<Boolean> field_12548 = new class_2769<>("lit");
}
