// Stand-in for SoL Carrot's API and food tracker.
package com.cazsius.solcarrot.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public final class SOLCarrotAPI {
    private static final Map<Player, FoodCapability> CAPABILITIES = new WeakHashMap<>();

    private SOLCarrotAPI() {
    }

    public static void registerFoodTracker() {
        NeoForge.EVENT_BUS.addListener(SOLCarrotAPI::onFoodEaten);
    }

    private static void onFoodEaten(final LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player && event.getItem().get(DataComponents.FOOD) != null) {
            getFoodCapability(player).add(event.getItem().getItem());
        }
    }

    public static FoodCapability getFoodCapability(final Player player) {
        return CAPABILITIES.computeIfAbsent(player, key -> new FoodCapability());
    }
}
