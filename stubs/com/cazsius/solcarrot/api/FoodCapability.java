// Stand-in for SoL Carrot's food capability.
package com.cazsius.solcarrot.api;

import java.util.HashSet;

import net.minecraft.world.item.Item;

public final class FoodCapability extends HashSet<Item> {
    public int getEatenFoodCount() {
        return size();
    }
}
