// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** What a screen draws on; this stand-in prints each thing drawn. A zero-alpha colour shows nothing. */
public class class_332 {
    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        System.out.printf("[draw] gradient %d,%d to %d,%d #%08X to #%08X%n", x1, y1, x2, y2, colorTop, colorBottom);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        if (color >>> 24 == 0) return;
        System.out.printf("[draw] fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        if (color >>> 24 == 0) return;
        System.out.printf("[draw] text \"%s\" centred at %d,%d #%08X%n", text, centerX, y, color);
    }

    public void widget(class_339 widget) {
        System.out.println("[draw] " + widget);
    }
}
