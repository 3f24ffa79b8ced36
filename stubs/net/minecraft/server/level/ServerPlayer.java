// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    private final MinecraftServer server;
    private final String name;

    public ServerPlayer(final MinecraftServer server, final String name) {
        this.server = server;
        this.name = name;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Only appends to messages; Minecraft sends the message to the player's client.
     */
    public void sendSystemMessage(final Component message) {
        messages.add(message);
    }

    @Override
    public String toString() {
        return name;
    }
}
