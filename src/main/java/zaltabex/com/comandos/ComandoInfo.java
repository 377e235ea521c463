/*
 * Answers the superlobby command with a fixed info block and a list of the plugin's other
 * commands, all written with section-sign colour codes in the code itself, so no config is read.
 * Afterwards it adds a line for non-player senders and echoes the first argument if present.
 * Returning true on every path keeps Bukkit from printing usage text.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoInfo implements CommandExecutor {
	private MainCommand plugin;

	public ComandoInfo(MainCommand instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Compared with the command name "superlobby", ignoring case.
		if (cmd.getName().equalsIgnoreCase("superlobby")) {
			sender.sendMessage("§8-----========§b§lINFORMACION§8========-----");
			sender.sendMessage("§fPlugin by: §aExampleCreator_");
			sender.sendMessage("§fVersion plugin: §a1.3.0");
			sender.sendMessage("§fWeb: §awww.spigot.org/ExampleCreator_YT");
			sender.sendMessage("§fTwitter: §a@ExampleCreator");
			sender.sendMessage("§fSupport: §aexamplecreator@mail.example");
			sender.sendMessage("§fThanks for downloading the plugin");
			sender.sendMessage("§fGracias por descargar el plugin");
			sender.sendMessage("§8-----========§b§lINFORMACION§8========-----");
			// Two lines of spaces separate the info block from the command list in chat.
			sender.sendMessage("                                             ");
			sender.sendMessage("                                             ");
			sender.sendMessage("§8§l-----=====§6Comamands plugin§8§l====----");
			// These entries are plain text; editing them does not change which commands exist.
			sender.sendMessage("§f/youtube");
			sender.sendMessage("§f/twitter");
			sender.sendMessage("§f/tienda");
			sender.sendMessage("§f/foro");
			sender.sendMessage("§f/developer");
			sender.sendMessage("§f/teamspeak3");
			sender.sendMessage("§f/discord §8(§aNew Command§8)");
			sender.sendMessage("§f/skype §8(§aNew Command§8)");
			sender.sendMessage("§f/facebook §8(§aNew Command§8)");
			sender.sendMessage("§f/gamemodegui §8(§aNew Command§8)");
			sender.sendMessage("§8§l-----=====§6Commands plugin§8§l====----");
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.AQUA + "Soy La Consola pro");
			}
			// Only args[0] is echoed, e.g. "/superlobby x y" shows 'x'.
			if (args.length >= 1) {
				sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] + "'");
			}
			sender.hasPermission("pluginhelp.superlobby");
		}
		return true;
	}

}
