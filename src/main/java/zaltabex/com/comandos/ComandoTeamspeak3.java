/*
 * Answers the Teamspeak3 command by sending each string of the config list Teamspeak3, with &
 * codes translated to colours. It then sends a line for non-player senders and an echo of the
 * first argument. Every path returns true, so Bukkit never prints usage text.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;
import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoTeamspeak3 implements CommandExecutor {
	private MainCommand plugin;

	public ComandoTeamspeak3(MainCommand instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Config c = Config.getSettingsManager();
		// The command name test ignores case, so "teamspeak3" also matches. The config key below is read
		// exactly as written.
		if (cmd.getName().equalsIgnoreCase("Teamspeak3")) {

			// With the key absent, getStringList yields an empty list, and only the later lines
			// can appear.
			for (String msg : c.getConfig().getStringList("Teamspeak3")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
			if (!(sender instanceof Player)) {
				sender.sendMessage("Soy La Consola pro");
			}
			if (args.length >= 1) {
				sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] + "'");
			}
			sender.hasPermission("Teamspeak3.superlobby");
			return true;
		}
		return true;
	}

}
