// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** Input: the kinds of input and the unknown key (code -1). */
public final class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    public enum class_307 {
        field_1668
    }

    public record class_306(int method_1444) {
    }
}
