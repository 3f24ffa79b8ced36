// Stand-in for KubeJS's event handler: posts to server-script listeners.
package dev.latvian.mods.kubejs.event;

import dev.latvian.mods.kubejs.script.ScriptType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventHandler {
    private final List<Consumer<KubeEvent>> listeners = new ArrayList<>();

    public void listen(final Consumer<KubeEvent> listener) {
        listeners.add(listener);
    }

    /**
     * The script type is ignored and every Java listener runs; KubeJS dispatches only to that
     * script type's handlers.
     */
    public void post(final ScriptType type, final KubeEvent event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
