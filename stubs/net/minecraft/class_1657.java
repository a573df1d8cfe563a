// Stand-in for the game's player: inventory, hand, drops and the chat messages sent to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    protected class_1661 inventory = new class_1661();
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1657(class_1937 world, UUID uuid) {
        super(class_1299.field_6097, world);
        setUuid(uuid);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(0) : class_1799.field_8037;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        dropped.add(stack);
    }

    /** Keep-inventory is off: every stack is dropped and its slot emptied. */
    @Override
    protected void dropInventory() {
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) method_7328(inventory.method_5438(i), true);
            inventory.setStack(i, class_1799.field_8037);
        }
    }

    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
