/* Stand-in for PlaceholderAPI's static API: fills the player expansion's %player_name% (see README.md). */
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
    /** Any other %...% stays as written. */
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName());
    }
}
