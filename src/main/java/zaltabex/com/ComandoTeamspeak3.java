/*
 * Answers the Teamspeak3 command by sending every line of the "Teamspeak3" config list, with '&'
 * codes translated to chat colours. It then adds a line for console senders and echoes the first
 * argument if present.
 */
package zaltabex.com;

import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoTeamspeak3 implements CommandExecutor {
    // Instancia Main
    private MainCommand plugin;

    public ComandoTeamspeak3(MainCommand instance) {
        plugin = instance;
    }

    /**
     * The command name check ignores case, but the config path does not. The list must stay under exactly
     * "Teamspeak3".
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Config c = Config.getSettingsManager(); //instance

        //Teamspeak3 Command:

        if (cmd.getName().equalsIgnoreCase("Teamspeak3")) {

            // If the list is missing, getStringList returns an empty list and the sender sees no
            // configured lines.
            for (String msg : c.getConfig().getStringList("Teamspeak3")) {
                // For example, "&bts.servidor" is shown in aqua, since '&b' becomes the
                // section-sign aqua code before sending.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));

            }
        }
        else
            return true;


        // Only non-player senders, such as the console, get this extra line.
        if(!(sender instanceof Player)){
            sender.sendMessage("Soy La Consola pro");
        }


        // Given "/teamspeak3 uno dos", only 'uno' appears in the reply.
        if (args.length >= 1){
            sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] +"'");
        }

        if (sender.hasPermission("Teamspeak3.superlobby")){
        }

        // Returning true here as well keeps Bukkit from printing the usage text.
        return true;
    }
}
