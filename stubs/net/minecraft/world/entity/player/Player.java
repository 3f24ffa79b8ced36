// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public static final int INVENTORY_SIZE = 36;

    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    private final CompoundTag persistentData = new CompoundTag();

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Each stack takes a new slot here. Minecraft's addItem merges into existing stacks and can
     * insert part of a stack.
     */
    public boolean addItem(final ItemStack stack) {
        if (inventory.size() >= INVENTORY_SIZE) {
            return false;
        }
        inventory.add(stack.copy());
        stack.setCount(0);
        return true;
    }

    public void drop(final ItemStack stack, final boolean includeThrowerName) {
        dropped.add(stack);
    }
}
