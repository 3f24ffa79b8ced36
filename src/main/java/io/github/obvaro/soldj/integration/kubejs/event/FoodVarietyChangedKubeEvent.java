/*
 * Immutable payload handed to KubeJS server scripts when a player's unique food count rises: the
 * player, the id of the item whose eating raised it, and the counts before and after. Scripts read
 * it through the getters.
 */
package io.github.obvaro.soldj.integration.kubejs.event;

import dev.latvian.mods.kubejs.event.KubeEvent;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class FoodVarietyChangedKubeEvent implements KubeEvent {
    private final ServerPlayer player;
    private final ResourceLocation foodId;
    /**
     * When the tracker posts this event, previousCount is always below newCount.
     */
    private final int previousCount;
    private final int newCount;

    public FoodVarietyChangedKubeEvent(final ServerPlayer player, final ResourceLocation foodId,
            final int previousCount, final int newCount) {
        this.player = player;
        this.foodId = foodId;
        this.previousCount = previousCount;
        this.newCount = newCount;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public ResourceLocation getFoodId() {
        return foodId;
    }

    public int getPreviousCount() {
        return previousCount;
    }

    public int getNewCount() {
        return newCount;
    }
}
