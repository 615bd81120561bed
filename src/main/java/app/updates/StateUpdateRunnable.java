/*
 * Delivers a pack state to the listeners of a registry: kind 2 comes from an update listener,
 * kind 4 from a plain registry; both take the same path.
 */
package app.updates;

import app.oblanex.extraction.ListenerRegistry;

import com.google.android.play.core.assetpacks.bs;

import java.util.function.Consumer;

public final class StateUpdateRunnable implements Runnable {
    private final ListenerRegistry registry;
    private final bs state;

    public StateUpdateRunnable(int kind, ListenerRegistry registry, bs state) {
        this.registry = registry;
        this.state = state;
    }

    @Override
    public void run() {
        for (Consumer<bs> listener : registry.listeners) {
            listener.accept(state);
        }
    }
}
