// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** A slider over 0 to 1. When its value moves it calls method_25344 (apply) and method_25346 (message). */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    public void slide(double value) {
        value = Math.max(0.0, Math.min(1.0, value));
        if (value == field_22753) return;
        field_22753 = value;
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    protected String kind() {
        return "slider";
    }
}
