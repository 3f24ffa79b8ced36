/*
 * Runs the mod end to end through SoLDJExample. Before each test it loads everything for a client
 * into a fresh temporary config folder, collects every KubeJS line in posted and logs Steve in.
 * The tests cover one-time rewards, rewards dropped when the inventory is full, rewards kept
 * across clone and respawn, KubeJS posts, reward parsing and the client-only config screen.
 */
package io.github.obvaro.soldj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.obvaro.soldj.config.SoLDJConfig;
import io.github.obvaro.soldj.example.SoLDJExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpiceOfLifeDelicacyJourneyTest {
    private static final String[] FIVE_FOODS = {"apple", "bread", "carrot", "cookie", "baked_potato"};

    @TempDir
    Path configDir;
    private ModContainer container;
    /**
     * Rebuilt for each test, since JUnit makes a new instance per test method, so every test
     * starts with a player who has eaten nothing.
     */
    private final ServerPlayer player = new ServerPlayer(new MinecraftServer(), "Steve");
    private final List<String> posted = new ArrayList<>();

    @BeforeEach
    void load() throws Exception {
        container = SoLDJExample.load(Dist.CLIENT, configDir, posted::add);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    @Test
    void distinctFoodsPastAThresholdGiveItsRewardOnceOrDropItWhenFull() {
        // Stick is not food and the second apple repeats, so only 4 distinct foods count (apple,
        // bread, carrot, cookie), one short of the first reward.
        SoLDJExample.eat(player, "apple", "bread", "stick", "apple", "carrot", "cookie");
        assertTrue(player.inventory.isEmpty());
        SoLDJExample.eat(player, "baked_potato", "bread", "cooked_beef");
        // Baked potato makes 5 and pays 2 apples once. Bread repeats, and cooked beef's 6 pays
        // nothing more.
        assertEquals("[2 minecraft:apple]", player.inventory.toString());
        assertEquals("[GOLD message.soldj.reward[5, item.minecraft.apple[]]]", player.messages.toString());

        final ServerPlayer full = new ServerPlayer(player.getServer(), "Full");
        // Copies are added because addItem empties the stack it is given. 36 copies fill every
        // slot, and the next call returns false.
        while (full.addItem(player.inventory.get(0).copy())) {
            assertTrue(full.dropped.isEmpty());
        }
        // Full never logged in, yet five new foods still reach the threshold, and the 2 apples are
        // dropped.
        SoLDJExample.eat(full, FIVE_FOODS);
        assertEquals("[2 minecraft:apple]", full.dropped.toString());
    }

    @Test
    void claimedThresholdsSurviveDeath() {
        SoLDJExample.eat(player, FIVE_FOODS);
        final ServerPlayer respawned = new ServerPlayer(player.getServer(), "Respawned");
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
        // After the clone and respawn, the same five foods give no reward or message, even though
        // the count restarts, as the 0 -> 1 line shows.
        SoLDJExample.eat(respawned, FIVE_FOODS);
        assertTrue(respawned.inventory.isEmpty() && respawned.messages.isEmpty());
        assertTrue(posted.contains("Respawned ate minecraft:apple, 0 -> 1"));
    }

    @Test
    void eachRiseReachesServerScriptsWhileKubeJSIsLoaded() {
        // Newcomer never logged in, and the expected list has no line for them.
        SoLDJExample.eat(new ServerPlayer(player.getServer(), "Newcomer"), "apple");
        // The repeated apple raises nothing, so Steve posts only 0 -> 1 and 1 -> 2.
        SoLDJExample.eat(player, "apple", "bread", "apple");
        // ModList is process-wide, and the next load adds kubejs back. While it is gone, Steve's
        // rise to 3 with the carrot posts nothing.
        ModList.get().remove("kubejs");
        SoLDJExample.eat(player, "carrot");
        assertEquals(List.of("Steve ate minecraft:apple, 0 -> 1",
                "Steve ate minecraft:bread, 1 -> 2"), posted);
    }

    @Test
    void configFileSetsTheRewardsKeepingGoodEntriesSorted() throws Exception {
        // Only the first and last rewards are well formed. The entries between them have no
        // separators, a non-numeric threshold, a zero count, an upper-case id and an unregistered
        // id.
        Files.writeString(configDir.resolve(SoLDJConfig.COMMON_CONFIG_FILE), "announceRewards = false\nrewards = "
                + "[\"20|minecraft:golden_carrot|1\", \"oops\", \"x|apple|2\", \"5|apple|0\", \"5|Apple|2\", \"5|nope|2\", \"1|bread|3\"]");
        // Loading again reads the file just written; the earlier load ran before the file existed.
        SoLDJExample.load(Dist.CLIENT, configDir, posted::add);
        // Both good entries survive, sorted by threshold, even though 20 was written first.
        assertEquals(List.of(1, 20), SoLDJConfig.getRewards().stream().map(SoLDJConfig.RewardDefinition::threshold).toList());
        SoLDJExample.eat(player, "apple");
        // One food reaches threshold 1 and pays 3 bread; announceRewards = false leaves chat
        // empty.
        assertEquals("[3 minecraft:bread]", player.inventory.toString());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void configScreenIsOfferedOnlyOnAClient() throws Exception {
        assertTrue(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(container, null) instanceof ConfigurationScreen);
        // A new container loaded for a dedicated server gets no factory. FMLEnvironment.dist stays
        // DEDICATED_SERVER until the next load.
        assertTrue(SoLDJExample.load(Dist.DEDICATED_SERVER, configDir, posted::add)
                .getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }
}
