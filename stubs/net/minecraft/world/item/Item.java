// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Item {
    public final ResourceLocation id;
    final Map<Object, Object> components;

    public Item(final ResourceLocation id, final Map<Object, Object> components) {
        this.id = id;
        this.components = components;
    }
}
