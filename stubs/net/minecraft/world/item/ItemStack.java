// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(final Item item, final int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only the count is checked here; Minecraft also treats air as empty.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public Object get(final Object component) {
        return item.components.get(component);
    }

    public ItemStack copy() {
        return new ItemStack(item, count);
    }

    public Item getItem() {
        return item;
    }

    public Component getHoverName() {
        return Component.translatable("item." + item.id.namespace() + "." + item.id.path());
    }

    @Override
    public String toString() {
        return count + " " + item.id;
    }
}
