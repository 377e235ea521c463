/*
 * Answers the developer command with fixed, pre-coloured text written into the code rather than
 * read from config. It adds a line for non-player senders and an echo of the first argument. It
 * returns true whatever the command name, so Bukkit never prints usage text.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoDev implements CommandExecutor {
	private MainCommand plugin;

	public ComandoDev(MainCommand instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Compared with the command name, ignoring case, so aliases and "plugin:command" match too.
		if (cmd.getName().equalsIgnoreCase("developer")) {
			sender.sendMessage("§8-----========§c§lDEVELOPER§8========-----");
			sender.sendMessage("§fdeveloper del plugin es examplecreator_");
			sender.sendMessage("§egracias por descargar mi plugin by examplecreator");
			sender.sendMessage("§8-----========§c§lDEVELOPER§8========-----");
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.AQUA + "Soy La Consola pro");
			}
			// Only args[0] is echoed; for "/developer a b" the sender sees 'a' and b is ignored.
			if (args.length >= 1) {
				sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] + "'");
			}
			sender.hasPermission("dev.superlobby");
		}
		return true;
	}
}
