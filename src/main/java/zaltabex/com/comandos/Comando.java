/*
 * Answers the youtube command by sending each string of the config list youtube to the sender,
 * with & colour codes translated. It then adds a line for non-player senders and echoes the first
 * argument when one is given. Every path returns true, so Bukkit never shows the usage text.
 */
package zaltabex.com.comandos;

import zaltabex.com.MainCommand;
import zaltabex.com.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Comando implements CommandExecutor
	{
		private MainCommand plugin;
		public Comando(MainCommand instance) { plugin = instance; }

		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
		{
			
			
				Config c = Config.getSettingsManager();
				// Compared with the command name, ignoring case, so aliases and "plugin:command"
				// match too.
				if(cmd.getName().equalsIgnoreCase("youtube"))
				{
					
					// A missing key yields an empty list, so no config lines are sent.
					for (String msg : c.getConfig().getStringList("youtube")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					if(!(sender instanceof Player))
					{
						sender.sendMessage("Soy La Consola pro");
					}
					if(args.length >= 1)
					{
						sender.sendMessage("Soy más de un argumento y has usado el argumento '"+args[0]+"'");
					}
					sender.hasPermission("youtube.superlobby");
					return true;
				}
			return true;
	}
	
}
