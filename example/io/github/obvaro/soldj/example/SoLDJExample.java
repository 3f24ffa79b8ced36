/*
 * Runs the mod outside a game. load sets the side, marks the mods loaded, hooks the SoL Carrot
 * food tracker, constructs the mod and loads the KubeJS plugins, all on the shared NeoForge event
 * bus. eat posts one finished-eating event per item id and drains the player's server tasks after
 * each one. main does a whole client run and prints chat, inventory, dropped items and the config
 * screen class. Call load before the login event and before eat, because the listeners only exist
 * once load has run.
 */
package io.github.obvaro.soldj.example;

import com.cazsius.solcarrot.api.SOLCarrotAPI;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;

import io.github.obvaro.soldj.SpiceOfLifeDelicacyJourney;
import io.github.obvaro.soldj.integration.kubejs.event.FoodVarietyChangedKubeEvent;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** The host's part: loads the mods, then a player eats the foods named. */
public final class SoLDJExample {
    private SoLDJExample() {
    }

    public static void main(final String[] args) throws Exception {
        final ModContainer container = load(Dist.CLIENT, Path.of("config"),
                line -> System.out.println("foodVarietyChanged: " + line));
        final ServerPlayer player = new ServerPlayer(new MinecraftServer(), "Steve");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        eat(player, args);
        // A screen is built with no parent only to print its class name; if no factory is
        // registered this prints none.
        System.out.println("Chat: " + player.messages + "\nInventory: " + player.inventory + "\nDropped: "
                + player.dropped + "\nConfig screen: " + container.getCustomExtension(IConfigScreenFactory.class)
                        .map(factory -> factory.createScreen(container, null).getClass().getSimpleName()).orElse("none"));
    }

    public static ModContainer load(final Dist dist, final Path configDir, final Consumer<String> script) throws Exception {
        // Set first so the mod's constructor sees the side. With DEDICATED_SERVER the container
        // ends up with no config screen factory, as the tests check.
        FMLEnvironment.dist = dist;
        ModList.get().addAll(List.of("solcarrot", "kubejs", SpiceOfLifeDelicacyJourney.MOD_ID));
        // Registered before the mod is constructed. At equal priority the bus then calls the food
        // tracker ahead of any Finish listener the constructor adds, so the eaten-food count is
        // already updated when that listener runs.
        SOLCarrotAPI.registerFoodTracker();
        final ModContainer container = new ModContainer(configDir);
        new SpiceOfLifeDelicacyJourney(BusBuilder.builder().build(), container);
        KubeJSPlugins.load();
        // Throws NullPointerException if no plugin registered the SoLDJEvents group or its
        // foodVarietyChanged handler.
        KubeJSPlugins.GROUPS.get("SoLDJEvents").handlers().get("foodVarietyChanged").listen(kubeEvent -> {
            final FoodVarietyChangedKubeEvent event = (FoodVarietyChangedKubeEvent) kubeEvent;
            // For example, Steve's first apple gives "Steve ate minecraft:apple, 0 -> 1".
            script.accept(event.getPlayer() + " ate " + event.getFoodId() + ", " + event.getPreviousCount() + " -> "
                    + event.getNewCount());
        });
        return container;
    }

    /**
     * Posts one finished-use event per id, in the order given. An id missing from the item
     * registry is reported and skipped. An id that is not a valid resource location, such as one
     * with upper-case letters, makes parse throw and ends the loop.
     */
    public static void eat(final ServerPlayer player, final String... foods) {
        for (final String id : foods) {
            BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id)).ifPresentOrElse(food -> {
                NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(food, 1)));
                // Runs every task queued on the server before the next food, so work deferred
                // during this event finishes in eating order.
                player.getServer().runAllTasks();
            }, () -> System.out.println("Unknown item id, skipped: " + id));
        }
    }
}
