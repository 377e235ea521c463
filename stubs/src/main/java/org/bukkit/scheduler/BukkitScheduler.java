/* Stand-in for Bukkit's BukkitScheduler: repeating tasks run on the stand-in server's ticks (see README.md). */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Server server;
    private final List<Task> tasks = new ArrayList<>();
    private int lastId;
    private long currentTick;

    private static class Task {
        int id;
        Plugin plugin;
        Runnable runnable;
        long nextRun, period;
    }

    public BukkitScheduler(Server server) {
        this.server = server;
    }

    /** A task first runs on the next tick after the delay; one scheduled during a tick waits for the next. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.id = ++lastId;
        task.plugin = plugin;
        task.runnable = runnable;
        task.nextRun = currentTick + Math.max(delay, 1);
        task.period = Math.max(period, 1);
        tasks.add(task);
        return task.id;
    }

    public void cancelTask(int id) {
        tasks.removeIf(task -> task.id == id);
    }

    /** Host part: runs that many ticks. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextRun <= currentTick && tasks.contains(task)) {
                    task.nextRun += task.period;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        server.print("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + e);
                    }
                }
            }
        }
    }
}
