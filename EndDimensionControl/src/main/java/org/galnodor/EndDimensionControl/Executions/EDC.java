/*
 * Handles the endenable and enddisable commands, which flip the EndEnabled flag in Config.yml that
 * the End check reads. Each call reloads the file from disk. The file is written only when the
 * flag actually changes; if it is already set, the player gets a warning and a flute sound
 * instead.
 */
package org.galnodor.EndDimensionControl.Executions;

import java.io.File;
import java.io.IOException;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EDC implements CommandExecutor {
    private final JavaPlugin plugin;

    public EDC(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command-block senders are turned away before any file is read. Returning
        // true keeps Bukkit from printing the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cThis Command Is Only For Players (Operators)!");
            return true;
        }

        Player player = (Player) sender;
        File configFile = new File(plugin.getDataFolder(), "Config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

        // command.getName() is the registered name, so aliases still reach the right branch. Any
        // other command routed to this executor falls through without a reply.
        if (command.getName().equalsIgnoreCase("endenable")) {
            // A missing key reads as false, so on a fresh Config.yml the End reports as disabled
            // and endenable is the command that writes the key.
            if (config.getBoolean("EndEnabled", false)) {
                player.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Dimension Is Already Enabled!");
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
            } else {
                config.set("EndEnabled", true);
                saveConfig(config, configFile);
                player.sendMessage("§a§l[EndDimensionControl]§f- §aThe End Dimension Has Been Enabled Successfully!");
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
            }
        } else if (command.getName().equalsIgnoreCase("enddisable")) {
            if (!config.getBoolean("EndEnabled", false)) {
                player.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Dimension Is Already Disabled!");
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
            } else {
                config.set("EndEnabled", false);
                saveConfig(config, configFile);
                player.sendMessage("§a§l[EndDimensionControl]§f- §aThe End Dimension Has Been Disabled Successfully!");
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
            }
        }

        return true;
    }

    /**
     * Saves the whole loaded configuration, so any other keys in Config.yml are written back
     * alongside the changed flag.
     */
    private void saveConfig(FileConfiguration config, File configFile) {
        try {
            config.save(configFile);
        } catch (IOException e) {
        }
    }
}
