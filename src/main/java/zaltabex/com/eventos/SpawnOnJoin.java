package zaltabex.com.eventos;

import zaltabex.com.MainCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sends a joining player to the hub point saved by /sethub (locations.hub in config.yml). Nothing
 * happens while no hub is saved.
 */
public class SpawnOnJoin implements Listener {

	private MainCommand plugin;

	public SpawnOnJoin(MainCommand instance) {
		plugin = instance;
	}

	@EventHandler
	public void alEntrar(PlayerJoinEvent e) {
		FileConfiguration config = plugin.getConfig();
		String monde = config.getString("locations.hub.worldName");
		if (monde != null) {
			e.getPlayer().teleport(new Location(Bukkit.getWorld(monde), config.getDouble("locations.hub.x"),
					config.getDouble("locations.hub.y"), config.getDouble("locations.hub.z")));
		}
	}
}
