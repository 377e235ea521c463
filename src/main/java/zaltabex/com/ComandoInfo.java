/*
 * Answers the pluginhelp command with a fixed block of text: an information section, two blank
 * spacer lines, then the list of commands this plugin offers. Nothing comes from the config, so
 * every line, including the command list, is fixed in the code. After the block it adds a note for
 * non-player senders and echoes the first argument if there is one.
 */
package zaltabex.com;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoInfo implements CommandExecutor {
    // Instancia Main
    private MainCommand plugin;

    public ComandoInfo(MainCommand instance) {
        plugin = instance;
    }

    /**
     * Any other command name leaves the method at once with true, sending nothing.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Commands other than "pluginhelp" return true without any output.
        if (cmd.getName().equalsIgnoreCase("pluginhelp")) {

            sender.sendMessage("§8-----========§b§lINFORMACION§8========-----");
            sender.sendMessage("§fPlugin by: §aEjemploDev_");
            sender.sendMessage("§fVersion plugin: §a1.1.8");
            sender.sendMessage("§fWeb: §awww.ejemplodev.example");
            sender.sendMessage("§fTwitter: §a@EjemploDev");
            sender.sendMessage("§fSupport: §asoporte@ejemplodev.example");
            sender.sendMessage("§fThanks for downloading the plugin");
            sender.sendMessage("§8-----========§b§lINFORMACION§8========-----");
            // These lines are only spaces, giving two near-empty lines in chat between the
            // information block and the command list.
            sender.sendMessage("                                             ");
            sender.sendMessage("                                             ");
            // The command list is typed out by hand, so a command added to or renamed in the
            // plugin also has to be changed here, or this help will not show it.
            sender.sendMessage("§8§l-----=====§6Comamands plugin§8§l====----");
            sender.sendMessage("§f/youtube");
            sender.sendMessage("§f/twitter");
            sender.sendMessage("§f/tienda");
            sender.sendMessage("§f/foro");
            sender.sendMessage("§f/developer");
            sender.sendMessage("§f/teamspeak3");
            sender.sendMessage("§f/pluginhelp");
            sender.sendMessage("§8§l-----=====§6Commands plugin§8§l====----");
        } else
            return true;


        // Console senders get this aqua line after the full help block.
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.AQUA +"Soy La Consola pro");
        }

        // Only the first argument is quoted back; any further arguments do not change the output.
        if (args.length >= 1){
            sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] +"'");
        }

        if (sender.hasPermission("pluginInfo.superlobby")){
        }
        // This branch also returns true, so Bukkit shows no usage message.
        return true;
    }
}
