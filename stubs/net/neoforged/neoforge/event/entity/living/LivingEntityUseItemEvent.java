// Stand-in for NeoForge's item-use events.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack item;

    protected LivingEntityUseItemEvent(final LivingEntity entity, final ItemStack item) {
        this.entity = entity;
        this.item = item;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Carries no result stack or use duration, unlike NeoForge's Finish event.
     */
    public static class Finish extends LivingEntityUseItemEvent {
        public Finish(final LivingEntity entity, final ItemStack item) {
            super(entity, item);
        }
    }
}
