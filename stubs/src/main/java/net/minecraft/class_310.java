// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** The client: the player and connection once joined, the open screen, and tasks for the next tick. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    private class_634 networkHandler;
    private class_437 screen;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_437 screen() {
        return screen;
    }

    /** Opens a screen at a 640x360 GUI size, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) {
            System.out.println("[screen] closed");
        } else {
            System.out.println("[screen] open: " + screen.getTitle());
            screen.open(640, 360);
        }
    }

    /** Runs the task on the client thread at the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Joining a server: a player with an empty inventory and a connection. */
    public void join() {
        field_1724 = new class_746();
        networkHandler = new class_634();
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(this));
    }
}
