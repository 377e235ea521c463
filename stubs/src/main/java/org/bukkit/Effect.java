/* Stand-in for Bukkit's Effect (see README.md). */
package org.bukkit;

public enum Effect {
    EXPLOSION
}
