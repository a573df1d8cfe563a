// Stand-in for the game's entity: type, world, id, position and angles, and its saved data.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    protected void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_36454() {
        return yaw;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5859(double x, double y, double z) {
        method_24203(x, y, z);
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_5819 method_59922() {
        return random;
    }

    /**
     * Ticking does nothing in this stub, while the game's entity tick runs the base tick for every
     * entity.
     */
    public void method_5773() {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /** A player's right-click on this entity with the given hand. */
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_2487 save() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        nbt.method_25927("UUID", uuid);
        // Position is stored here as a long array holding the raw bits of each double, unlike the
        // game, which writes Pos as a list of three doubles.
        nbt.method_10564("Pos", new long[] {Double.doubleToLongBits(x), Double.doubleToLongBits(y), Double.doubleToLongBits(z)});
        method_5652(nbt);
        return nbt;
    }

    public static class_1297 load(class_1937 world, class_2487 nbt) {
        class_1297 entity = class_7923.field_41177.get(class_2960.method_60654(nbt.method_10558("id"))).method_5883(world);
        long[] pos = nbt.method_10565("Pos");
        entity.method_24203(Double.longBitsToDouble(pos[0]), Double.longBitsToDouble(pos[1]), Double.longBitsToDouble(pos[2]));
        entity.uuid = nbt.method_25926("UUID");
        entity.method_5749(nbt);
        return entity;
    }
}
