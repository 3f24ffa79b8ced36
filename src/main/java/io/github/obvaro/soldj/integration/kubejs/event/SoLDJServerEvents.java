/*
 * Defines the SoLDJEvents script group and its server-side foodVarietyChanged handler; the plugin
 * registers GROUP, and the bridge posts FoodVarietyChangedKubeEvent instances through
 * FOOD_VARIETY_CHANGED.
 */
package io.github.obvaro.soldj.integration.kubejs.event;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

public final class SoLDJServerEvents {
    public static final EventGroup GROUP = EventGroup.of("SoLDJEvents");

    public static final EventHandler FOOD_VARIETY_CHANGED = GROUP.server(
            "foodVarietyChanged",
            () -> FoodVarietyChangedKubeEvent.class);

    private SoLDJServerEvents() {
    }
}
