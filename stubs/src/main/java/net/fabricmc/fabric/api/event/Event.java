// Stand-in for Fabric API, written for this mod's build; not the real library.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Listeners in the order they were registered. The host runs them with invoke(); a listener
 * registered meanwhile runs from the next time on.
 */
public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void invoke(Consumer<T> call) {
        for (T listener : listeners) call.accept(listener);
    }
}
