// Stand-in for KubeJS's event group.
package dev.latvian.mods.kubejs.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public record EventGroup(String name, Map<String, EventHandler> handlers) {
    public static EventGroup of(final String name) {
        return new EventGroup(name, new HashMap<>());
    }

    /**
     * The event type supplier is ignored here; KubeJS keeps it with the handler.
     */
    public EventHandler server(final String name, final Supplier<Class<? extends KubeEvent>> eventType) {
        return handlers.computeIfAbsent(name, key -> new EventHandler());
    }
}
