// Stand-in for Minecraft's item registry, with a few vanilla items.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public interface BuiltInRegistries {
    ItemRegistry ITEM = new ItemRegistry();

    final class ItemRegistry extends HashMap<ResourceLocation, Item> {
        private ItemRegistry() {
            // Holds only these nine items, unlike the full vanilla registry, so any other vanilla
            // id comes back empty here.
            for (final String name : List.of("apple", "bread", "carrot", "baked_potato", "cooked_beef", "cookie",
                    "golden_carrot", "enchanted_golden_apple", "stick")) {
                final ResourceLocation id = ResourceLocation.parse(name);
                put(id, new Item(id, name.equals("stick") ? Map.of() : Map.of(DataComponents.FOOD, true)));
            }
        }

        public Optional<Item> getOptional(final ResourceLocation id) {
            return Optional.ofNullable(get(id));
        }

        public ResourceLocation getKey(final Item item) {
            return item.id;
        }
    }
}
