// Stand-in for the game's items that the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8687 = item();
    public static final class_1792 field_8598 = item();
    public static final class_1792 field_8523 = item();
    public static final class_1792 field_8396 = item();
    public static final class_1792 field_8660 = item();
    public static final class_1792 field_8371 = item();

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
