/* Stand-in for Bukkit's JavaPlugin (see README.md). */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin, CommandExecutor {
    private Server server;
    private String name;
    private File dataFolder;
    private URLClassLoader loader;
    private final List<PluginCommand> commands = new ArrayList<>();
    private FileConfiguration config;
    private boolean enabled;

    /** Host part: the server hands in what it read from the plugin's plugin.yml. */
    public final void init(Server server, Map<?, ?> description, File dataFolder, URLClassLoader loader) {
        this.server = server;
        this.name = description.get("name").toString();
        this.dataFolder = dataFolder;
        this.loader = loader;
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            ((Map<?, ?>) declared).forEach((command, attributes) -> commands.add(new PluginCommand(command.toString(),
                    this, attributes instanceof Map ? (Map<?, ?>) attributes : new java.util.HashMap<>())));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** Host part: enables or disables the plugin. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Runs onEnable or onDisable on every call, even when the state does not change; Bukkit's
        // JavaPlugin calls them only when the state flips.
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    public final Server getServer() {
        return server;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    /** Only the commands of this plugin's plugin.yml, by name or alias; null for any other. */
    public PluginCommand getCommand(String name) {
        return commands.stream().filter(command -> command.matches(name)).findFirst().orElse(null);
    }

    /** A file of the plugin's own jar, or null. */
    @Override
    public InputStream getResource(String filename) {
        URL url = loader.findResource(filename);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            }
            // When replace is false, an existing file is left as it is with no message, where
            // Bukkit logs a warning that it already exists.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            server.print("Could not save " + out + ": " + e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder, with the jar's copy as defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        try (InputStream defaults = getResource("config.yml")) {
            if (defaults != null) {
                FileConfiguration jarCopy = new FileConfiguration();
                jarCopy.load(defaults);
                config.setDefaults(jarCopy);
            }
        } catch (IOException e) {
            server.print("Could not read the default config.yml: " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            server.print("Could not save config to " + dataFolder + ": " + e);
        }
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }
}
