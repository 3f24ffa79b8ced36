/*
 * Mod entry point: registers the common config, registers the client config only when running on
 * the client distribution, then attaches the food variety listeners to the game event bus.
 */
package io.github.obvaro.soldj;

import io.github.obvaro.soldj.client.SoLDJClientConfig;
import io.github.obvaro.soldj.config.SoLDJConfig;
import io.github.obvaro.soldj.logic.FoodVarietyTracker;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(SpiceOfLifeDelicacyJourney.MOD_ID)
public final class SpiceOfLifeDelicacyJourney {
    public static final String MOD_ID = "soldj";

    public SpiceOfLifeDelicacyJourney(final IEventBus modEventBus, final ModContainer modContainer) {
        SoLDJConfig.register(modContainer);
        if (FMLEnvironment.dist.isClient()) {
            SoLDJClientConfig.register(modContainer);
        }
        FoodVarietyTracker.register();
    }
}
