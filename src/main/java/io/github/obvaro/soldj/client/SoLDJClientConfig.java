/*
 * Registers NeoForge's configuration screen as the mod container's config screen factory, so the
 * mod list can open it.
 */
package io.github.obvaro.soldj.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class SoLDJClientConfig {
    private SoLDJClientConfig() {
    }

    public static void register(final ModContainer modContainer) {
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
