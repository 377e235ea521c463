/* Stand-in for Bukkit's Sound (see README.md). */
package org.bukkit;

public enum Sound {
    ANVIL_BREAK, CHEST_OPEN, LEVEL_UP
}
