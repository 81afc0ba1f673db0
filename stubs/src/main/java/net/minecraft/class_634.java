// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** The connection to the server. */
public class class_634 {
    /** Sends a command (without its slash) to the server. */
    public void method_45730(String command) {
        System.out.println("[server] /" + command);
    }
}
