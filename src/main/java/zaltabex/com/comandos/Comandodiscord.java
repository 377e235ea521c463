/*
 * Answers the discord command by sending each string of the config list discord, with & codes
 * translated into colour codes. It then sends a coloured line for non-player senders and an echo
 * of the first argument when one is given. Every path returns true, so Bukkit never shows usage
 * text.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;
import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Comandodiscord implements CommandExecutor {
	private MainCommand plugin;

	public Comandodiscord(MainCommand instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Config c = Config.getSettingsManager();
		// Compared with the command name, ignoring case, so aliases and "plugin:command" match too.
		if (cmd.getName().equalsIgnoreCase("discord")) {

			// For example, a list entry "&9Join us" reaches chat as "§9Join us".
			for (String msg : c.getConfig().getStringList("discord")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
			if (!(sender instanceof Player)) {
				sender.sendMessage("§aSoy La Consola pro");
			}
			if (args.length >= 1) {
				sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] + "'");
			}
			sender.hasPermission("discord.superlobby");
			return true;
		}
		return true;
	}

}
