// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** A widget with a position, a size and a message. */
public abstract class class_339 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    protected abstract String kind();

    @Override
    public String toString() {
        return kind() + " \"" + message + "\" at " + x + "," + y + " size " + width + "x" + height;
    }
}
