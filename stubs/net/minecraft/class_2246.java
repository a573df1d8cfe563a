// Stand-in for the game's blocks: the ones the mod places or checks, and the ground of the flat world (field_10219).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block();
    public static final class_2248 field_10219 = block();
    public static final class_2248 field_10010 = block();
    public static final class_2248 field_10034 = block();
    public static final class_2248 field_10037 = block();
    public static final class_2248 field_10056 = block();
    public static final class_2248 field_10069 = block();
    public static final class_2248 field_10071 = block();
    public static final class_2248 field_10075 = block();
    public static final class_2248 field_10099 = block();
    public static final class_2248 field_10109 = block();
    public static final class_2248 field_10114 = block();
    public static final class_2248 field_10119 = block();
    public static final class_2248 field_10120 = block();
    public static final class_2248 field_10131 = block();
    public static final class_2248 field_10141 = block();
    public static final class_2248 field_10148 = block();
    public static final class_2248 field_10149 = block();
    public static final class_2248 field_10158 = block();
    public static final class_2248 field_10161 = block();
    public static final class_2248 field_10166 = block();
    public static final class_2248 field_10194 = block();
    public static final class_2248 field_10205 = block();
    public static final class_2248 field_10255 = block();
    public static final class_2248 field_10257 = block();
    public static final class_2248 field_10285 = block();
    public static final class_2248 field_10351 = block();
    public static final class_2248 field_10352 = block();
    public static final class_2248 field_10356 = block();
    public static final class_2248 field_10360 = block();
    public static final class_2248 field_10403 = block();
    public static final class_2248 field_10410 = block();
    public static final class_2248 field_10445 = block();
    public static final class_2248 field_10484 = block();
    public static final class_2248 field_10485 = block();
    public static final class_2248 field_10500 = block();
    public static final class_2248 field_10504 = block();
    public static final class_2248 field_10511 = block();
    public static final class_2248 field_10535 = block();
    public static final class_2248 field_10552 = block();
    public static final class_2248 field_10561 = block();
    public static final class_2248 field_10593 = block();
    public static final class_2248 field_10606 = block();
    public static final class_2248 field_10620 = block();
    public static final class_2248 field_16328 = block();
    public static final class_2248 field_16330 = block();
    public static final class_2248 field_16541 = block();
    public static final class_2248 field_17350 = block();
    public static final class_2248 field_9973 = block();
    public static final class_2248 field_9980 = block();
    public static final class_2248 field_9989 = block();

    private static class_2248 block() {
        // Every block here gets the same bare settings and is not registered, unlike the game,
        // which registers each block under its own id with its own settings.
        return new class_2248(class_4970.class_2251.method_9637());
    }
}
