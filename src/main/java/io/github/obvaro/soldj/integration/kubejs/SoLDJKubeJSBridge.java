/*
 * Forwards a rise in a player's unique food count to KubeJS server scripts, and does nothing when
 * the player has no server or KubeJS is not loaded. KubeJS event types are used directly only
 * inside the nested class, which is reached only after the isLoaded check passes.
 */
package io.github.obvaro.soldj.integration.kubejs;

import dev.latvian.mods.kubejs.script.ScriptType;

import io.github.obvaro.soldj.integration.kubejs.event.FoodVarietyChangedKubeEvent;
import io.github.obvaro.soldj.integration.kubejs.event.SoLDJServerEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;

public final class SoLDJKubeJSBridge {
    private SoLDJKubeJSBridge() {
    }

    public static void postFoodVarietyChanged(final ServerPlayer player, final ResourceLocation foodId,
            final int previousCount, final int newCount) {
        if (player.getServer() == null) {
            return;
        }
        if (!ModList.get().isLoaded("kubejs")) {
            return;
        }
        KubeJSRuntimeBridge.postFoodVarietyChanged(player, foodId, previousCount, newCount);
    }

    /**
     * Holds the only direct calls into KubeJS event classes; the outer method enters it only once
     * KubeJS is confirmed loaded.
     */
    private static final class KubeJSRuntimeBridge {
        private static void postFoodVarietyChanged(final ServerPlayer player, final ResourceLocation foodId,
                final int previousCount, final int newCount) {
            SoLDJServerEvents.FOOD_VARIETY_CHANGED.post(
                    ScriptType.SERVER,
                    new FoodVarietyChangedKubeEvent(player, foodId, previousCount, newCount));
        }
    }
}
