/* Stand-in for Bukkit's Plugin (see README.md). */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

/**
 * Declares only a few of Bukkit's Plugin methods.
 */
public interface Plugin {
    String getName();

    boolean isEnabled();

    File getDataFolder();

    InputStream getResource(String filename);

    void saveResource(String resourcePath, boolean replace);
}
