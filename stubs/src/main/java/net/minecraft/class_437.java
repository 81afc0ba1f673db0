// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A screen: its widgets are made by method_25426 each time it opens. */
public abstract class class_437 {
    private final class_2561 title;
    protected int field_22789;
    protected int field_22790;
    protected final class_327 field_22793 = new class_327();
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    public List<class_339> children() {
        return children;
    }

    public void open(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) context.widget(widget);
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
