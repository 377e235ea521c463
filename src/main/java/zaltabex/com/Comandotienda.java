/*
 * Answers the tienda command by sending each line of the "tienda" config list, with '&' colour
 * codes turned into chat colours. Afterwards it adds a line for non-player senders and repeats the
 * first argument when one is given.
 */
package zaltabex.com;

import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Comandotienda implements CommandExecutor {
    // Instancia Main
    private MainCommand plugin;

    public Comandotienda(MainCommand instance) {
        plugin = instance;
    }

    /**
     * Any command other than "tienda" returns true right away, so nothing is sent and Bukkit shows
     * no usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Config c = Config.getSettingsManager(); //instance

        //Tienda Command:

        if (cmd.getName().equalsIgnoreCase("tienda")) {

            // An absent "tienda" path gives an empty list, so no configured lines are sent, and
            // the rest of the method still runs.
            for (String msg : c.getConfig().getStringList("tienda")) {
                // translateAlternateColorCodes swaps '&' for the section sign only where a valid
                // colour or format code follows, so "&cVenta" shows in red.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));

            }
        }
        else
            return true;


        // This line reaches only senders that are not players.
        if(!(sender instanceof Player)){
            sender.sendMessage("Soy La Consola pro");
        }


        // Only the first argument is echoed; "/tienda a b c" quotes 'a'.
        if (args.length >= 1){
            sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] +"'");
        }

        if (sender.hasPermission("tienda.superlobby")){
        }

        // Returning true on this path too means the usage line never appears.
        return true;
    }
}
