/*
 * Handles the endenable and enddisable commands by flipping the EndEnabled flag in Config.yml,
 * which the portal listener reads on each portal use. Each call reloads the file from disk, so
 * values written by other commands or by hand are seen. The file is saved only when the value
 * actually changes. The sender gets a message either way, and a player sender also hears a flute
 * note when nothing changed or a chime when it did.
 */
package org.galnodor.EndDimensionControl;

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
    /**
     * Overwritten at the start of every command call; null when the sender is not a player, such
     * as the console, which gets only the text reply.
     */
    private Player player;

    public EDC(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        File configFile = new File(plugin.getDataFolder(), "Config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // Sounds are only played when the sender is a player
        player = sender instanceof Player ? (Player) sender : null;

        if (command.getName().equalsIgnoreCase("endenable")) {
            // A missing key reads as false, so on a fresh config enable takes the else branch and
            // writes true.
            boolean endEnabled = config.getBoolean("EndEnabled", false);
            if (endEnabled) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Dimension Is Already Enabled!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            } else {
                config.set("EndEnabled", true);
                saveConfig(config, configFile);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aThe End Dimension Has Been Enabled Successfully!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            }
        } else if (command.getName().equalsIgnoreCase("enddisable")) {
            boolean endEnabled = config.getBoolean("EndEnabled", false);
            if (!endEnabled) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Dimension Is Already Disabled!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            } else {
                config.set("EndEnabled", false);
                saveConfig(config, configFile);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aThe End Dimension Has Been Disabled Successfully!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            }
        }
        // Always true, so the server never shows this command's usage text.
        return true;
    }

    /**
     * An IOException is printed and not rethrown, so the caller goes on to send its message either
     * way.
     */
    private void saveConfig(FileConfiguration config, File configFile) {
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
