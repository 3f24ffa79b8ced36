// Stand-in for FancyModLoader's mod list.
package net.neoforged.fml;

import java.util.HashSet;

/**
 * Editable at runtime, unlike FML's mod list.
 */
public final class ModList extends HashSet<String> {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(final String modId) {
        return contains(modId);
    }
}
