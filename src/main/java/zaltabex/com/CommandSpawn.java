/*
 * Handles four location commands. "hub" and "lobby" teleport a player to a stored point, while
 * "sethub" and "setlobby" store the player's current position under "locations.hub" or
 * "locations.lobby" and save the config. Each action checks its own permission node and otherwise
 * sends the configured no-permission message. Message strings from the config have every '&'
 * replaced by '§' before sending. Non-player senders skip both blocks and get no reply.
 */
package zaltabex.com;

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
     * Taken once from the plugin in the constructor; the set commands write into this object and
     * then call saveConfig on the plugin.
     */
    private FileConfiguration config;
    private MainCommand pl;

    public CommandSpawn(MainCommand mainCommand){
        this.pl = mainCommand;
        this.config = pl.getConfig();

    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        // A console sender skips this block and the lobby block alike, and reaches the final
        // return with no message.
        if(sender instanceof Player) {

            Player p = (Player) sender;


            if (cmd.getName().equalsIgnoreCase("hub")) {

                if (p.hasPermission("hub.superlobby")) {
                    // The world name serves as the check for whether a point exists, since sethub
                    // writes it together with the coordinates.
                    String monde = this.config.getString("locations.hub.worldName");
                    // Before the first /sethub there is no point to go to.
                    if (monde == null) {
                        p.sendMessage("§cNo hay ningún hub guardado.");
                        return true;
                    }
                    // A plain replace turns every '&' into '§', not only those before colour
                    // codes, so a literal ampersand cannot appear in this message.
                    p.sendMessage(this.config.getString("teleporthub-message").replace("&", "§"));
                    // getDouble returns 0 for a missing key, but the world-name check above means
                    // the coordinates were stored by the same sethub call.
                    double x = this.config.getDouble("locations.hub.x");
                    double y = this.config.getDouble("locations.hub.y");
                    double z = this.config.getDouble("locations.hub.z");
                    World world = Bukkit.getWorld(monde);
                    // Only x, y and z are stored, so the Location has yaw and pitch 0, and the
                    // player arrives facing that way, whichever way they faced at sethub.
                    p.teleport(new Location(world, x, y, z));
                } else {
                    p.sendMessage(this.config.getString("nopermission-message").replace("&", "§"));
                }
            }

            // sethub has its own node, so a player allowed to teleport cannot move the hub point.
            if (cmd.getName().equalsIgnoreCase("sethub")) {
                if (p.hasPermission("sethub.superlobby")) {
                    p.sendMessage(this.config.getString("sethub-message").replace("&", "§"));
                    // The exact double position is stored, so standing at 10.5, 64.0, -3.2 saves
                    // those three values unrounded.
                    this.config.set("locations.hub.x", p.getLocation().getX());
                    this.config.set("locations.hub.y", p.getLocation().getY());
                    this.config.set("locations.hub.z", p.getLocation().getZ());
                    this.config.set("locations.hub.worldName", p.getWorld().getName());
                    // Without this save the new point lives only in memory and would be gone after
                    // a restart.
                    pl.saveConfig();
                } else {
                p.sendMessage(this.config.getString("nopermission-message").replace("&", "§"));
                }
            }

        }

                // The lobby branches mirror hub but use the "locations.lobby" keys and their own
                // "lobby.superlobby" and "setlobby.superlobby" permission nodes.
                if(sender instanceof Player) {

                    // The sender is cast again because the first block's variable is out of scope
                    // here.
                    Player p = (Player) sender;


                    // Command names are distinct, so at most one of the four branches runs per
                    // call.
                    if (cmd.getName().equalsIgnoreCase("lobby")) {

                        if (p.hasPermission("lobby.superlobby")) {
                            String monde = this.config.getString("locations.lobby.worldName");
                            if (monde == null) {
                                p.sendMessage("§cNo hay ningún lobby guardado.");
                                return true;
                            }
                            p.sendMessage(this.config.getString("teleportlobby-message").replace("&", "§"));
                            double x = this.config.getDouble("locations.lobby.x");
                            double y = this.config.getDouble("locations.lobby.y");
                            double z = this.config.getDouble("locations.lobby.z");
                            World world = Bukkit.getWorld(monde);
                            p.teleport(new Location(world, x, y, z));
                        } else {
                            p.sendMessage(this.config.getString("nopermission-message").replace("&", "§"));
                        }
                    }


                    if (cmd.getName().equalsIgnoreCase("setlobby")) {
                        if (p.hasPermission("setlobby.superlobby")) {
                            p.sendMessage(this.config.getString("setlobby-message").replace("&", "§"));
                            this.config.set("locations.lobby.x", p.getLocation().getX());
                            this.config.set("locations.lobby.y", p.getLocation().getY());
                            this.config.set("locations.lobby.z", p.getLocation().getZ());
                            this.config.set("locations.lobby.worldName", p.getWorld().getName());
                            pl.saveConfig();
                        } else {
                            p.sendMessage(this.config.getString("nopermission-message").replace("&", "§"));
                        }
                    }
                }
                // Every path ends in true, so Bukkit never prints a usage message for these
                // commands.
                return true;
            }
        }
