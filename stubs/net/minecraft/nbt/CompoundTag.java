// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public final class CompoundTag extends HashMap<String, Object> implements Tag {
    public boolean contains(final String key, final int type) {
        final Object tag = get(key);
        // Any other type id gives false here, unlike Minecraft.
        return type == TAG_INT ? tag instanceof Integer : type == TAG_COMPOUND && tag instanceof CompoundTag;
    }

    public CompoundTag getCompound(final String key) {
        return (CompoundTag) getOrDefault(key, new CompoundTag());
    }

    public int getInt(final String key) {
        return (int) getOrDefault(key, 0);
    }

    public void putInt(final String key, final int value) {
        put(key, value);
    }

    public int[] getIntArray(final String key) {
        return (int[]) getOrDefault(key, new int[0]);
    }

    public void putIntArray(final String key, final int[] values) {
        put(key, values);
    }

    public CompoundTag copy() {
        final CompoundTag copy = new CompoundTag();
        // Int arrays stay shared here; Minecraft copies them.
        forEach((key, tag) -> copy.put(key, tag instanceof CompoundTag compound ? compound.copy() : tag));
        return copy;
    }
}
