// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

import java.util.function.Consumer;

/** A one-line text field; each change of its text goes to the changed listener, once one is set. */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) changedListener.accept(this.text);
    }

    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    @Override
    protected String kind() {
        return "text field";
    }

    @Override
    public String toString() {
        return super.toString() + " text \"" + text + "\"";
    }
}
