package zaltabex.com.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * settings.yml: the lists of the info commands and the join and quit messages. There is one
 * instance, taken before the plugin is enabled and loaded by setup.
 */
public class Config {

	private static Config settings = new Config();

	private FileConfiguration config;

	public static Config getSettingsManager() {
		return settings;
	}

	/**
	 * Copies the jar's settings.yml into the plugin folder when it is missing, then loads it.
	 */
	public void setup(Plugin p) throws IOException {
		File file = new File(p.getDataFolder(), "settings.yml");
		if (!file.exists()) {
			p.getDataFolder().mkdirs();
			try (InputStream in = p.getResource("settings.yml")) {
				Files.copy(in, file.toPath());
			}
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return config;
	}
}
