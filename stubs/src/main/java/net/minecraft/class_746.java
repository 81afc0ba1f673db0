// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** The client's player. */
public class class_746 {
    private final class_1661 inventory = new class_1661();

    /** A chat message, or an action-bar one when overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.name() + " volume " + volume + " pitch " + pitch);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
