package zaltabex.com;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * scoreboard.yml: the sidebar lines and the three title frames read by MainCommand.add.
 */
public class ConfigUtil {

    private static ConfigUtil instance = new ConfigUtil();

    private FileConfiguration config;

    public static ConfigUtil get() {
        return instance;
    }

    /**
     * Saves the jar's scoreboard.yml into the plugin folder when it is missing, then loads it.
     */
    public void setup(Plugin plugin) {
        File file = new File(plugin.getDataFolder(), "scoreboard.yml");
        if (!file.exists()) {
            plugin.saveResource("scoreboard.yml", false);
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
