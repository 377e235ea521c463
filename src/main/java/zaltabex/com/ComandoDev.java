/*
 * Answers the developer command with four hard-coded lines, a coloured header, two text lines and
 * a matching footer. It then adds an aqua note for non-player senders and echoes the first
 * argument when one is given.
 */
package zaltabex.com;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoDev implements CommandExecutor {
    // Instancia Main
    private MainCommand plugin;

    public ComandoDev(MainCommand instance) {
        plugin = instance;
    }

    /**
     * Commands other than "developer" return true without any output, so Bukkit shows no usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("developer")) {

            // These strings carry the section sign directly, so they are sent as written, with no
            // '&' translation as in the config-driven commands.
            sender.sendMessage("§8-----========§c§lDEVELOPER§8========-----");
            sender.sendMessage("§fdeveloper del plugin es ejemplodev_");
            sender.sendMessage("§egracias por descargar mi plugin by ejemplodev");
            sender.sendMessage("§8-----========§c§lDEVELOPER§8========-----");
        } else
            return true;


        // The console gets one more line here, coloured aqua through ChatColor rather than an
        // inline code.
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.AQUA +"Soy La Consola pro");
        }

        // With one or more arguments, only the first is quoted back, for example "/developer x y"
        // quotes 'x'.
        if (args.length >= 1){
            sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] +"'");
        }

        if (sender.hasPermission("dev.superlobby")){
        }
        // Every branch ends in true, so Bukkit never prints this command's usage line.
        return true;
    }
}
