// Stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String text;

    private Component(final String text) {
        this.text = text;
    }

    public static Component translatable(final String key, final Object... args) {
        return new Component(key + Arrays.toString(args));
    }

    public Component copy() {
        return new Component(text);
    }

    /**
     * Makes a new component, whereas Minecraft's withStyle changes and returns this one.
     */
    public Component withStyle(final ChatFormatting format) {
        return new Component(format + " " + text);
    }

    @Override
    public String toString() {
        return text;
    }
}
