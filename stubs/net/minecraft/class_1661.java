// Stand-in for the game's player inventory: 36 slots, the first being the selected hand slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    /** Merges into matching stacks up to 64, then fills empty slots; false when some is left. */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : slots) {
            if (stack.method_7960()) break;
            if (slot.canStackWith(stack) && slot.method_7947() < 64) {
                int moved = Math.min(64 - slot.method_7947(), stack.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
            if (slots[i].method_7960()) {
                slots[i] = stack.method_7972();
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }
}
