// Stand-in for the game's mob navigation: remembers where it was sent, with no path finding.
package net.minecraft;

public class class_1408 {
    public class_1297 target;
    public double speed;

    public void method_6340() {
        target = null;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return true;
    }
}
