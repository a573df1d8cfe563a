// Stand-in for the game's mob renderer: its model and the texture it names; nothing is drawn.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_620<T>> {
    public final M model;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
    }

    public abstract class_2960 method_3931(T entity);
}
