// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

import java.util.Arrays;

/** The player's inventory: its 36 main slots. */
public class class_1661 {
    private final class_1799[] main = new class_1799[36];

    public class_1661() {
        fill(0);
    }

    /** The first n slots hold an item, the rest are empty. */
    public void fill(int n) {
        for (int slot = 0; slot < main.length; slot++) main[slot] = new class_1799(slot < n ? 1 : 0);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }
}
