// Stand-in for Minecraft's data components.
package net.minecraft.core.component;

public interface DataComponents {
    Object FOOD = new Object();
}
