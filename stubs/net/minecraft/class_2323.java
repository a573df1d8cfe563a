// Stand-in for the game's door block: its state properties.
package net.minecraft;

public class class_2323 {
    public static final class_2769<class_2350> field_10938 = class_2741.field_12481;
    public static final class_2769<class_2756> field_10946 = new class_2769<>("half");
    public static final class_2769<class_2750> field_10941 = new class_2769<>("hinge");
    public static final class_2769<Boolean> field_10945 = new class_2769<>("open");
}
