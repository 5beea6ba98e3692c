// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(currentTick + delay, task));
    }

    /** One tick passes; returns the tasks due now, in the order they were scheduled. */
    public List<Runnable> tick() {
        currentTick++;
        List<Runnable> due = new ArrayList<>();
        tasks.removeIf(task -> task.getKey() <= currentTick && due.add(task.getValue()));
        return due;
    }
}
