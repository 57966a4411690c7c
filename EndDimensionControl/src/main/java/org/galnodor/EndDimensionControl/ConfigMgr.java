/*
 * Creates Config.yml in the plugin data folder on construction, making parent folders and an empty
 * file if needed, then adds the EndEnabled and EndWhitelist keys with the value false when either
 * is absent.
 */
package org.galnodor.EndDimensionControl;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigMgr {
    private final File configFile;

    public ConfigMgr(File dataFolder) {
        configFile = new File(dataFolder, "Config.yml");
        ensureConfig();
    }

    private void ensureConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                // An empty file loads as a configuration with no keys, so both defaults are added
                // below.
                configFile.createNewFile();
            }
            FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
            boolean updated = false;
            if (!config.contains("EndEnabled")) {
                config.set("EndEnabled", false);
                updated = true;
            }
            if (!config.contains("EndWhitelist")) {
                config.set("EndWhitelist", false);
                updated = true;
            }
            // Writes only when a key was added, so an existing file that already has both keys is
            // left as it was.
            if (updated) {
                config.save(configFile);
            }
        } catch (IOException e) {
        }
    }
}
