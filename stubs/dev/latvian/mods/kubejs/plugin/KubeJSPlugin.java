// Stand-in for KubeJS's plugin interface.
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;

public interface KubeJSPlugin {
    default void registerEvents(final EventGroupRegistry registry) {
    }
}
