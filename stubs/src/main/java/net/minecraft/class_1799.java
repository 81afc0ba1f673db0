// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** An item stack: only whether it holds anything. */
public class class_1799 {
    private final int count;

    public class_1799(int count) {
        this.count = count;
    }

    public boolean method_7960() {
        return count <= 0;
    }
}
