/*
 * Creates Config.yml in the given data folder if it is missing, then adds the EndEnabled and
 * EndWhitelist keys with the value false when they are absent. It saves the file only when it
 * added a key, so the portal and teleport listeners find both settings written out.
 */
package org.galnodor.EndDimensionControl.Mgrs;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigMgr {
    private final File configFile;
    public ConfigMgr(File dataFolder) {
        this.configFile = new File(dataFolder, "Config.yml");
        ensureConfig();
    }



    private void ensureConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                configFile.createNewFile();
            }

            FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

            // Records whether any key was added, so a file that already has both keys is not
            // rewritten.
            boolean updated = false;
            if (!config.contains("EndEnabled")) {
                config.set("EndEnabled", false);
                updated = true;
            }

            if (!config.contains("EndWhitelist")) {
                config.set("EndWhitelist", false);
                updated = true;
            }

            if (updated) config.save(configFile);

        } catch (IOException ignored) {

        }
    }
}
