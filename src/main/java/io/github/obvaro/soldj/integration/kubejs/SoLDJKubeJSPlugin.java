/*
 * KubeJS plugin that registers the SoLDJEvents group, so scripts can subscribe to its
 * foodVarietyChanged server event.
 */
package io.github.obvaro.soldj.integration.kubejs;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

import io.github.obvaro.soldj.integration.kubejs.event.SoLDJServerEvents;

public final class SoLDJKubeJSPlugin implements KubeJSPlugin {
    @Override
    public void registerEvents(final EventGroupRegistry registry) {
        registry.register(SoLDJServerEvents.GROUP);
    }
}
