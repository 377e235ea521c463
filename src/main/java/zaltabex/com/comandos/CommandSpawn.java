/*
 * Stores and uses two teleport points, hub and lobby, in the plugin config. /sethub and /setlobby
 * write the player's current x, y, z and world name under locations.hub or locations.lobby and
 * save the file. /hub and /lobby read those values back and teleport the player. Each action needs
 * its own permission, messages come from config keys with & turned into §, and senders that are
 * not players get nothing.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandSpawn implements CommandExecutor, Listener {
    /**
     * This reference is taken once in the constructor, and both reads and the set commands' writes
     * go through it. A point just set is therefore readable by the next /hub or /lobby without
     * reloading.
     */
    private FileConfiguration config;
    private MainCommand pl;

    public CommandSpawn(MainCommand mainCommand) {
        this.pl = mainCommand;
        this.config = pl.getConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("hub")) {
                if (p.hasPermission("hub.superlobby")) {
                    // The world name is the marker that a point was saved; the coordinates alone
                    // are not checked.
                    String monde = config.getString("locations.hub.worldName");
                    // Before the first /sethub there is no point to go to.
                    if (monde == null) {
                        p.sendMessage("§cNo hay ningún hub guardado.");
                        return true;
                    }
                    // Every & is replaced, not only colour prefixes, so "&aTeleporting" becomes
                    // "§aTeleporting". The key must be present for replace to have a string to
                    // work on.
                    p.sendMessage(config.getString("teleporthub-message").replace("&", "§"));
                    double x = config.getDouble("locations.hub.x");
                    double y = config.getDouble("locations.hub.y");
                    double z = config.getDouble("locations.hub.z");
                    World world = Bukkit.getWorld(monde);
                    // The Location carries no yaw or pitch, so the player arrives facing yaw 0 and
                    // pitch 0, not the direction they faced when the point was set.
                    p.teleport(new Location(world, x, y, z));
                } else {
                    p.sendMessage(config.getString("nopermission-message").replace("&", "§"));
                }
            }
            if (cmd.getName().equalsIgnoreCase("sethub")) {
                if (p.hasPermission("sethub.superlobby")) {
                    p.sendMessage(config.getString("sethub-message").replace("&", "§"));
                    // All four values are set before saveConfig, so the saved file holds a
                    // complete point.
                    config.set("locations.hub.x", p.getLocation().getX());
                    config.set("locations.hub.y", p.getLocation().getY());
                    config.set("locations.hub.z", p.getLocation().getZ());
                    config.set("locations.hub.worldName", p.getWorld().getName());
                    pl.saveConfig();
                } else {
                    p.sendMessage(config.getString("nopermission-message").replace("&", "§"));
                }
            }

        }
        // This is a separate check for the lobby pair; each command name matches at most one
        // branch, so the two blocks never both act.
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (cmd.getName().equalsIgnoreCase("lobby")) {
                if (p.hasPermission("lobby.superlobby")) {
                    String monde = config.getString("locations.lobby.worldName");
                    if (monde == null) {
                        p.sendMessage("§cNo hay ningún lobby guardado.");
                        return true;
                    }
                    p.sendMessage(config.getString("teleportlobby-message").replace("&", "§"));
                    double x = config.getDouble("locations.lobby.x");
                    double y = config.getDouble("locations.lobby.y");
                    double z = config.getDouble("locations.lobby.z");
                    World world = Bukkit.getWorld(monde);
                    p.teleport(new Location(world, x, y, z));
                } else {
                    p.sendMessage(config.getString("nopermission-message").replace("&", "§"));
                }
            }
            if (cmd.getName().equalsIgnoreCase("setlobby")) {
                if (p.hasPermission("setlobby.superlobby")) {
                    p.sendMessage(config.getString("setlobby-message").replace("&", "§"));
                    config.set("locations.lobby.x", p.getLocation().getX());
                    config.set("locations.lobby.y", p.getLocation().getY());
                    config.set("locations.lobby.z", p.getLocation().getZ());
                    config.set("locations.lobby.worldName", p.getWorld().getName());
                    pl.saveConfig();
                } else {
                    p.sendMessage(config.getString("nopermission-message").replace("&", "§"));
                }
            }
        }
        // The same value is returned for players, non-players and unknown names alike, so Bukkit
        // never shows usage text.
        return true;

    }
}
