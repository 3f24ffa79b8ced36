// Stand-in for Minecraft's server and its task queue.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(final Runnable task) {
        tasks.add(task);
    }

    public void runAllTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}
