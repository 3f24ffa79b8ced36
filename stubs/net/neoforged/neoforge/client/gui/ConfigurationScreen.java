// Stand-in for NeoForge's config screen (not drawn).
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(final ModContainer mod, final Screen parent) {
    }
}
