/* Stand-in for Bukkit's DisplaySlot (see README.md). */
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
