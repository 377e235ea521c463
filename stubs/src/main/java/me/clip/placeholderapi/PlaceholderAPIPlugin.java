/* Stand-in for the PlaceholderAPI plugin, the main class of the stand-in's plugin.yml (see README.md). */
package me.clip.placeholderapi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
    /** /papi: the stand-in has its expansion built in and downloads nothing. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("[PlaceholderAPI] stand-in: %player_name% is built in, nothing is downloaded");
        return true;
    }
}
