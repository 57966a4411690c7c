package org.galnodor.EndDimensionControl.Listeners;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Applies the same End rules as portal entry to teleports whose destination is an END world.
 * Missing EndEnabled or EndWhitelist keys read as false, so all such teleports are cancelled.
 */
public class TeleportationEvent implements Listener {

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        // Grab the player being teleported.
        Player player = event.getPlayer();
        // Check if the teleport destination is found, and is of environment END...
        if (event.getTo() != null && event.getTo().getWorld().getEnvironment() == World.Environment.THE_END) {
            // Get the plugins data folder...
            File dataFolder = Bukkit.getPluginManager().getPlugin("EndDimensionControl").getDataFolder();
            // Get the plugins config file...
            FileConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "Config.yml"));

            // Check if thge END Dimension is diabled within the config...
            if (!config.getBoolean("EndEnabled", false)) {
                // There is a Whitelist turned on, check if the player is whitelisted...
                if (config.getBoolean("EndWhitelist", false)) {
                    // Check the Whitelist...
                    File whitelistFile = new File(dataFolder, "Whitelists.txt");
                    // Whitelists.txt is read from disk on every qualifying teleport. A missing or
                    // unreadable file is logged and treated as no match, so the teleport is
                    // cancelled.
                    try {
                        // Whole lines are compared against the player name, including case and
                        // whitespace.
                        List<String> whitelist = Files.readAllLines(whitelistFile.toPath());
                        // Check if the the playrs name was listed...
                        if (whitelist.contains(player.getName())) {
                            // Allow the player to enter the end because they are whitelisted...
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Teleport to the End is not allowed. - Cancel it and notify the player...
                event.setCancelled(true);

                // Send the player a message notifing them End is Disabled, they can not go there...
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0F, 1.0F);
                player.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Is Currently Disabled, You Cannot Be Teleported!");
            }
        }
    }
}
