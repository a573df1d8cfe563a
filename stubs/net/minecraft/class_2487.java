// Stand-in for the game's NBT compound: values kept under string keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /**
     * Returns nothing in this stub, unlike the game's compound, which returns the element the key
     * held before.
     */
    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }

    /** Only lists of compounds (type 10) are kept here, so any other type reads as empty. */
    public class_2499 method_10554(String key, int type) {
        return type == 10 && values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_25927(String key, UUID uuid) {
        values.put(key, uuid);
    }

    public UUID method_25926(String key) {
        if (values.get(key) instanceof UUID uuid) return uuid;
        throw new IllegalArgumentException("No UUID under " + key);
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof UUID;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Long l ? l : 0L;
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void method_10564(String key, long[] value) {
        values.put(key, value.clone());
    }

    public long[] method_10565(String key) {
        return values.get(key) instanceof long[] a ? a.clone() : new long[0];
    }
}
