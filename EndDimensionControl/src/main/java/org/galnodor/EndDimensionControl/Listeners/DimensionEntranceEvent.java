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
import org.bukkit.event.player.PlayerPortalEvent;

/**
 * Cancels portal travel into any THE_END world unless EndEnabled is true, or EndWhitelist is true
 * and the player is listed. Both keys default to false, so a config without them blocks everyone.
 */
public class DimensionEntranceEvent implements Listener {
    @EventHandler
    public void onPortalEnter(PlayerPortalEvent event) {
        // Grab the player entering the portal.
        Player player = event.getPlayer();

        // Check if the the portal actions destination is found, and is of enviornment END...
        if (event.getTo() != null && event.getTo().getWorld().getEnvironment() == World.Environment.THE_END) {
            // Get the plugins data folder...
            File dataFolder = Bukkit.getPluginManager().getPlugin("EndDimensionControl").getDataFolder();
            // Get the plugins config file...
            FileConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "Config.yml"));

            // Check if the END Dimension is diabled within the config...
            if (!config.getBoolean("EndEnabled", false)) {
                // Check if there is a Whitelist turned on, if there is check if the player is whitelisted...
                if (config.getBoolean("EndWhitelist", false)) {
                    // Check the Whitelist...
                    File whitelistFile = new File(dataFolder, "Whitelists.txt");
                    // The whitelist is reread on every portal use, so edits apply without a
                    // reload. If the file can't be read, the player counts as unlisted and is
                    // blocked.
                    try {
                        // One name per line. Matching is exact and case-sensitive, so stray spaces
                        // stop a match.
                        List<String> whitelist = Files.readAllLines(whitelistFile.toPath());
                        // Check if the playrs name was in it...
                        if (whitelist.contains(player.getName())) {
                            // Allow the player to enter the end because they are whitelisted...
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Portal entry to the End is not allowed. - Cancel it and notify the player...
                event.setCancelled(true);

                // Send the player a message notifing them End is Disabled, they can not go there...
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0F, 1.0F);
                player.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Is Currently Disabled, You Cannot Enter!");
            }
        }
    }
}
