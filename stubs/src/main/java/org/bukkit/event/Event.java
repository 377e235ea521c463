/* Stand-in for Bukkit's Event (see README.md). */
package org.bukkit.event;

public abstract class Event {
}
