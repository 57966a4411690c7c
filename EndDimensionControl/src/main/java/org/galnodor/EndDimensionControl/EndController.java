/*
 * Listens for portal use and cancels travel into an End world while EndEnabled is false, unless
 * EndWhitelist is on and the player's name is in the whitelist file. Config.yml is reloaded on
 * each event, so command changes apply at once. If the file does not exist, nothing is blocked. A
 * blocked player hears a flute note and gets a message.
 */
package org.galnodor.EndDimensionControl;

import java.io.File;

import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;

public class EndController implements Listener {
    private final File configFile;
    private final EndWhitelistController whitelistController;
    /**
     * Holds the most recently blocked player; it is read only right after being set.
     */
    private Player player;

    public EndController(File dataFolder) {
        this.configFile = new File(dataFolder, "Config.yml");
        // Constructing the whitelist controller also creates Whitelists.txt if it is absent.
        this.whitelistController = new EndWhitelistController(dataFolder);
    }

    @EventHandler
    public void onPlayerPortal(PlayerPortalEvent event) {
        if (!configFile.exists()) {
            return;
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        boolean endEnabled = config.getBoolean("EndEnabled", false);
        boolean whitelistEnabled = config.getBoolean("EndWhitelist", false);
        // Portals leading to a non-End environment, or with no destination or no destination
        // world, pass through untouched.
        if (!endEnabled && event.getTo() != null && event.getTo().getWorld() != null && event.getTo().getWorld().getEnvironment() == World.Environment.THE_END) {
            if (whitelistEnabled) {
                boolean isWhitelisted = whitelistController.isWhitelisted(event.getPlayer().getName());
                if (!isWhitelisted) {
                    event.setCancelled(true);
                }
            } else {
                event.setCancelled(true);
            }
            // Read from the event itself, so this is also true if another listener had already
            // cancelled it.
            if (event.isCancelled()) {
                player = event.getPlayer();
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
                player.sendMessage("§a§l[EndDimensionControl]§- The End Dimension Is Disabled, You Cannot Enter The End Dimension!");
            }
        }
    }
}
