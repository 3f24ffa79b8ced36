/*
 * Watches server players finishing food, compares the unique food count from the Spice of Life:
 * Carrot Edition API with a stored baseline, and on each rise grants configured rewards and
 * notifies KubeJS scripts. Each player's state is a compound under the mod id in persistent data,
 * holding the baseline count and the thresholds already claimed. Login and respawn reset the
 * baseline to the current count, and cloning copies the compound to the new player entity.
 */
package io.github.obvaro.soldj.logic;

import com.cazsius.solcarrot.api.FoodCapability;
import com.cazsius.solcarrot.api.SOLCarrotAPI;

import io.github.obvaro.soldj.SpiceOfLifeDelicacyJourney;
import io.github.obvaro.soldj.config.SoLDJConfig;
import io.github.obvaro.soldj.integration.kubejs.SoLDJKubeJSBridge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class FoodVarietyTracker {
    private static final String ROOT_KEY = SpiceOfLifeDelicacyJourney.MOD_ID;
    /**
     * Thresholds already rewarded, so a count that drops and rises again never pays the same
     * threshold twice.
     */
    private static final String CLAIMED_THRESHOLDS_KEY = "claimedThresholds";
    private static final String LAST_KNOWN_COUNT_KEY = "lastKnownFoodCount";

    private FoodVarietyTracker() {
    }

    public static void register() {
        NeoForge.EVENT_BUS.addListener(FoodVarietyTracker::onItemFinished);
        NeoForge.EVENT_BUS.addListener(FoodVarietyTracker::onPlayerLoggedIn);
        NeoForge.EVENT_BUS.addListener(FoodVarietyTracker::onPlayerRespawn);
        NeoForge.EVENT_BUS.addListener(FoodVarietyTracker::onPlayerClone);
    }

    private static void onItemFinished(final LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        final ItemStack consumed = event.getItem();
        if (consumed.isEmpty() || consumed.get(DataComponents.FOOD) == null) {
            return;
        }

        if (player.getServer() != null) {
            // The stack is copied so the queued task still sees the eaten item whatever later
            // happens to the event's stack, and the count is read only when that task runs on the
            // server.
            final ItemStack eatenSnapshot = consumed.copy();
            player.getServer().execute(() -> processFinishedFood(player, eatenSnapshot));
        }
    }

    private static void processFinishedFood(final ServerPlayer player, final ItemStack consumed) {
        final FoodCapability capability = SOLCarrotAPI.getFoodCapability(player);
        if (capability == null) {
            return;
        }

        final int currentCount = capability.getEatenFoodCount();
        // With no stored baseline the current count is only recorded, so the first food handled
        // for a player grants nothing.
        if (!hasLastKnownCount(player)) {
            setLastKnownCount(player, currentCount);
            return;
        }

        final int previousCount = getLastKnownCount(player);
        // No rise means no reward; a lower count replaces the baseline. Example: baseline 12 and
        // count 9 stores 9, and a later count of 10 is measured from 9.
        if (currentCount <= previousCount) {
            if (currentCount < previousCount) {
                setLastKnownCount(player, currentCount);
            }
            return;
        }

        final ResourceLocation foodId = BuiltInRegistries.ITEM.getKey(consumed.getItem());
        // Rewards and the script event come before the baseline is saved, and the event is posted
        // only when the item has a registry key.
        rewardPlayer(player, previousCount, currentCount);
        if (foodId != null) {
            SoLDJKubeJSBridge.postFoodVarietyChanged(player, foodId, previousCount, currentCount);
        }
        setLastKnownCount(player, currentCount);
    }

    /**
     * Grants each configured reward whose threshold lies in (previousCount, newCount] and is not
     * yet claimed. Example: with the default list, going from 4 to 10 pays thresholds 5 and 10,
     * and going from 10 to 11 pays nothing.
     */
    private static void rewardPlayer(final ServerPlayer player, final int previousCount, final int newCount) {
        final Set<Integer> claimedThresholds = getClaimedThresholds(player);
        final List<SoLDJConfig.RewardDefinition> rewards = SoLDJConfig.getRewards();

        for (final SoLDJConfig.RewardDefinition reward : rewards) {
            if (reward.threshold() <= previousCount || reward.threshold() > newCount) {
                continue;
            }
            // add returns false for a threshold already claimed, including a second config entry
            // with the same threshold, so only the first such entry in sorted order is paid.
            if (!claimedThresholds.add(reward.threshold())) {
                continue;
            }

            final ItemStack rewardStack = new ItemStack(reward.item(), reward.count());
            // The name is taken before addItem, which can shrink the stack; whatever could not be
            // inserted is dropped at the player.
            final Component rewardName = rewardStack.getHoverName().copy();
            final boolean inserted = player.addItem(rewardStack);
            if (!inserted && !rewardStack.isEmpty()) {
                player.drop(rewardStack, false);
            }

            if (SoLDJConfig.ANNOUNCE_REWARDS.get()) {
                player.sendSystemMessage(Component.translatable(
                        "message.soldj.reward",
                        reward.threshold(),
                        rewardName).withStyle(ChatFormatting.GOLD));
            }
        }

        saveClaimedThresholds(player, claimedThresholds);
    }

    private static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        syncLastKnownCount(event.getEntity());
    }

    private static void onPlayerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
        syncLastKnownCount(event.getEntity());
    }

    private static void onPlayerClone(final PlayerEvent.Clone event) {
        // Copies the mod's compound from the old player entity to the new one, so the baseline and
        // claimed thresholds carry over; nothing is copied if the old entity has no such compound.
        final CompoundTag originalData = event.getOriginal().getPersistentData();
        if (originalData.contains(ROOT_KEY, Tag.TAG_COMPOUND)) {
            event.getEntity().getPersistentData().put(ROOT_KEY, originalData.getCompound(ROOT_KEY).copy());
        }
    }

    /**
     * Replaces the baseline with the current count, so any change made before this point is never
     * rewarded.
     */
    private static void syncLastKnownCount(final Player player) {
        final FoodCapability capability = SOLCarrotAPI.getFoodCapability(player);
        if (capability != null) {
            setLastKnownCount(player, capability.getEatenFoodCount());
        }
    }

    private static boolean hasLastKnownCount(final Player player) {
        // Checked by type because getInt returns 0 for a missing key, which would look like a real
        // baseline of 0.
        return getRootTag(player).contains(LAST_KNOWN_COUNT_KEY, Tag.TAG_INT);
    }

    private static int getLastKnownCount(final Player player) {
        return getRootTag(player).getInt(LAST_KNOWN_COUNT_KEY);
    }

    private static void setLastKnownCount(final Player player, final int count) {
        getRootTag(player).putInt(LAST_KNOWN_COUNT_KEY, count);
    }

    private static Set<Integer> getClaimedThresholds(final Player player) {
        final CompoundTag root = getRootTag(player);
        final int[] thresholds = root.getIntArray(CLAIMED_THRESHOLDS_KEY);
        final Set<Integer> claimed = new HashSet<>();
        for (final int threshold : thresholds) {
            claimed.add(threshold);
        }
        return claimed;
    }

    private static void saveClaimedThresholds(final Player player, final Set<Integer> claimedThresholds) {
        final int[] values = claimedThresholds.stream().sorted().mapToInt(Integer::intValue).toArray();
        getRootTag(player).putIntArray(CLAIMED_THRESHOLDS_KEY, values);
    }

    private static CompoundTag getRootTag(final Player player) {
        final CompoundTag persistentData = player.getPersistentData();
        // Creates an empty compound when the key is absent or holds another tag type, so callers
        // always get a compound stored in the player's data that they can write into.
        if (!persistentData.contains(ROOT_KEY, Tag.TAG_COMPOUND)) {
            persistentData.put(ROOT_KEY, new CompoundTag());
        }
        return persistentData.getCompound(ROOT_KEY);
    }
}
