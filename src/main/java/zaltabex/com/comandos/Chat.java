package zaltabex.com.comandos;

import zaltabex.com.MainCommand;
import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Prints the "Chat" config list. Every path returns true, so Bukkit never shows the usage text.
 */
public class Chat implements CommandExecutor {
	private MainCommand plugin;

	public Chat(MainCommand instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Config c = Config.getSettingsManager();
		// Compared with the command name, ignoring case, so aliases and "plugin:command" match too.
		if (cmd.getName().equalsIgnoreCase("Chat")) {
			// '&' codes become § codes. A missing "Chat" key gives an empty list and no output.
			for (String msg : c.getConfig().getStringList("Chat")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
			if (!(sender instanceof Player)) {
				sender.sendMessage("§aSoy La Consola pro");
			}
			if (args.length >= 1) {
				sender.sendMessage("Soy más de un argumento y has usado el argumento '" + args[0] + "'");
			}
		}
		return true;
	}

}
