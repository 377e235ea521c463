/* Stand-in for Bukkit's GameMode (see README.md). */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
