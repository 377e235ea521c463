/* Stand-in for Bukkit's BukkitRunnable (see README.md). */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }

    /**
     * Before runTaskTimer this cancels nothing, where Bukkit throws because the task is not
     * scheduled yet.
     */
    public void cancel() {
        Bukkit.getServer().getScheduler().cancelTask(taskId);
    }
}
