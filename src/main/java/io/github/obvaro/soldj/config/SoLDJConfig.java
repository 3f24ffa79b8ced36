/*
 * Declares the common TOML config and turns the raw reward strings into validated definitions
 * sorted by threshold. The static fields build one ModConfigSpec in declaration order, and
 * register must run with the mod container before any value is read. getRewards re-parses the list
 * on every call, so an entry that fails validation is dropped, and logged, each time.
 */
package io.github.obvaro.soldj.config;

import com.mojang.logging.LogUtils;

import io.github.obvaro.soldj.SpiceOfLifeDelicacyJourney;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.slf4j.Logger;

public final class SoLDJConfig {
    public static final String COMMON_CONFIG_FILE = "soldj-common.toml";

    public static final String REWARDS_KEY = "soldj.config.rewards";
    public static final String ANNOUNCE_REWARDS_KEY = "soldj.config.announce_rewards";
    public static final String LOG_INVALID_ENTRIES_KEY = "soldj.config.log_invalid_entries";

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Each element only has to be a String to pass the spec; format, range and item checks happen
     * later in RewardDefinition.parse.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> REWARD_ENTRIES = BUILDER
            .translation(REWARDS_KEY)
            .comment(
                    "Reward entries in the format threshold|namespace:item|count.",
                    "Example: 5|minecraft:apple|2",
                    "Thresholds are based on the number of unique foods tracked by Spice of Life: Carrot Edition."
            )
            .defineListAllowEmpty(
                    "rewards",
                    List.of(
                            "5|minecraft:apple|2",
                            "10|minecraft:golden_carrot|1",
                            "20|minecraft:enchanted_golden_apple|1"
                    ),
                    value -> value instanceof String
            );

    public static final ModConfigSpec.BooleanValue ANNOUNCE_REWARDS = BUILDER
            .translation(ANNOUNCE_REWARDS_KEY)
            .comment("Send a chat message to the player when this addon grants a reward.")
            .define("announceRewards", true);

    public static final ModConfigSpec.BooleanValue LOG_INVALID_ENTRIES = BUILDER
            .translation(LOG_INVALID_ENTRIES_KEY)
            .comment("Log invalid reward entries when the configuration is loaded.")
            .define("logInvalidEntries", true);

    /**
     * Built after every value is defined, because static initializers run top to bottom and a
     * value declared below this line would not be part of the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private SoLDJConfig() {
    }

    public static void register(final ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, SPEC, COMMON_CONFIG_FILE);
    }

    public static List<RewardDefinition> getRewards() {
        final List<RewardDefinition> rewards = new ArrayList<>();

        for (final String rawEntry : REWARD_ENTRIES.get()) {
            final RewardDefinition reward = RewardDefinition.parse(rawEntry);
            if (reward != null) {
                rewards.add(reward);
            }
        }

        // The sort is stable, so entries that share a threshold keep their config order;
        // thresholds listed as 10, 5, 10 come out as 5, 10, 10.
        rewards.sort(Comparator.comparingInt(RewardDefinition::threshold));
        return rewards;
    }

    public record RewardDefinition(int threshold, Item item, int count) {
        /**
         * Returns null rather than throwing for any rejected entry. Example: "5|minecraft:apple|2"
         * gives threshold 5 and two apples, and " 5 | minecraft:apple | 2 " gives the same because
         * each part is trimmed.
         */
        public static RewardDefinition parse(final String raw) {
            // String.split drops trailing empty parts, so "5|minecraft:apple|" yields two parts
            // and fails the length check, as does any entry with four or more parts.
            final String[] split = raw.split("\\|");
            if (split.length != 3) {
                logInvalid("Expected 3 parts", raw);
                return null;
            }

            final int threshold;
            final int count;
            try {
                threshold = Integer.parseInt(split[0].trim());
                count = Integer.parseInt(split[2].trim());
            } catch (final NumberFormatException ex) {
                logInvalid("Threshold or count is not a valid integer", raw);
                return null;
            }

            // Zero and negative values are rejected, so every returned threshold and count is at
            // least 1.
            if (threshold <= 0 || count <= 0) {
                logInvalid("Threshold and count must be positive", raw);
                return null;
            }

            final ResourceLocation itemId;
            try {
                itemId = ResourceLocation.parse(split[1].trim());
            } catch (final Exception ex) {
                logInvalid("Item id is not a valid resource location", raw);
                return null;
            }

            // A well-formed id that names no registered item becomes null here and is rejected.
            final Item item = BuiltInRegistries.ITEM.getOptional(itemId).orElse(null);
            if (item == null) {
                logInvalid("Unknown item id", raw);
                return null;
            }

            return new RewardDefinition(threshold, item, count);
        }

        /**
         * The logInvalidEntries flag is read on each call, so its current value decides whether
         * this rejection is logged.
         */
        private static void logInvalid(final String reason, final String raw) {
            if (LOG_INVALID_ENTRIES.get()) {
                LOGGER.warn("[{}] Ignoring invalid reward entry '{}': {}", SpiceOfLifeDelicacyJourney.MOD_ID, raw, reason);
            }
        }
    }
}
