// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** The sound events the mod plays. */
public final class class_3417 {
    public static final class_3414 field_14627 = new class_3414("field_14627");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_6880<class_3414> field_14622 = new class_6880<>(new class_3414("field_14622"));
    public static final class_6880<class_3414> field_14793 = new class_6880<>(new class_3414("field_14793"));
}
