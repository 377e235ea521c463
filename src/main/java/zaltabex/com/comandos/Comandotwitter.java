/*
 * Answers the twitter command by sending each string of the config list twitter, with & codes
 * translated into colour codes. It then sends a coloured line for non-player senders and an echo
 * of the first argument when present. Every path returns true, so Bukkit never shows usage text.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;
import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Comandotwitter implements CommandExecutor {
	private MainCommand plugin;

	public Comandotwitter(MainCommand instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Config c = Config.getSettingsManager();
		// Compared with the command name, ignoring case, so aliases and "plugin:command" match too.
		if (cmd.getName().equalsIgnoreCase("twitter")) {

			for (String msg : c.getConfig().getStringList("twitter")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
			if (!(sender instanceof Player)) {
				sender.sendMessage("§aSoy La Consola pro");
			}
			// Only args[0] is echoed; "/twitter a b" shows 'a'.
			if (args.length >= 1) {
				sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] + "'");
			}
			sender.hasPermission("twitter.superlobby");
			return true;
		}
		return true;
	}

}
