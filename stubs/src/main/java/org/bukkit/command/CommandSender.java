/* Stand-in for Bukkit's CommandSender (see README.md). */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String node);
}
