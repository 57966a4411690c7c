/*
 * Handles the End whitelist commands: adding and removing names in Whitelists.txt, toggling the
 * EndWhitelist flag in Config.yml, and listing the stored names. Both files are reread from disk
 * on every call, and after a change the whole updated list is handed back to FileUtils for the
 * same file. The portal listener reads the same two files, so changes apply at the next portal use
 * without a reload. Every reply follows one pattern: a message for the sender and, for player
 * senders, a flute note when nothing changed or a chime when it did.
 */
package org.galnodor.EndDimensionControl;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.StringJoiner;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.galnodor.EndDimensionControl.Mgrs.FileUtils;

public class EWC implements CommandExecutor {
    private final JavaPlugin plugin;
    /**
     * Overwritten at the start of each call; null for non-player senders, which get only the text
     * reply.
     */
    private Player player;

    public EWC(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        File dataFolder = plugin.getDataFolder();
        File whitelistFile = new File(dataFolder, "Whitelists.txt");
        File configFile = new File(dataFolder, "Config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // Sounds are only played when the sender is a player
        player = sender instanceof Player ? (Player) sender : null;

        if (command.getName().equalsIgnoreCase("endwhitelistadd")) {
            // Returning false makes the server show the command's usage; exactly one name is
            // accepted, so extra words are refused rather than ignored.
            if (args.length != 1) {
                return false;
            }

            String playerName = args[0];
            List<String> whitelist = FileUtils.readLines(whitelistFile);

            // A name already present is not added again, so adding through this command never
            // stores the same exact spelling twice.
            if (whitelist.contains(playerName)) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §c" + playerName + " Is Already In The End Whitelist!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            } else {
                whitelist.add(playerName);
                // The list passed here is everything read from the file with the new name appended
                // after it.
                FileUtils.writeLines(whitelistFile, whitelist);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §a" + playerName + " Has Been Added To End Whitelist Successfully!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            }

        } else if (command.getName().equalsIgnoreCase("endwhitelistremove")) {
            // Same one-argument rule as for adding; anything else shows the usage text.
            if (args.length != 1) {
                return false;
            }

            String playerName = args[0];
            List<String> whitelist = FileUtils.readLines(whitelistFile);

            if (whitelist.contains(playerName)) {
                // List.remove(Object) drops only the first equal entry, so a name listed twice by
                // hand would keep one copy.
                whitelist.remove(playerName);
                FileUtils.writeLines(whitelistFile, whitelist);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §a" + playerName + " Has Been Removed From The End Whitelist Successfully!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            } else {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §c" + playerName + " Isn't In The End Whitelist!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            }

        } else if (command.getName().equalsIgnoreCase("endwhitelistenable")) {
            // A missing key reads as false, so on a fresh config the first enable writes true.
            boolean whitelistEnabled = config.getBoolean("EndWhitelist", false);

            if (whitelistEnabled) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cEnd Whitelist Is Already Enabled!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            } else {
                config.set("EndWhitelist", true);
                saveConfig(config, configFile);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aEnd Whitelist Enabled Successfully!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            }

        } else if (command.getName().equalsIgnoreCase("endwhitelistdisable")) {
            boolean whitelistEnabled = config.getBoolean("EndWhitelist", false);

            // Disabling only clears the flag; the names in Whitelists.txt are kept for the next
            // enable.
            if (!whitelistEnabled) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cEnd Whitelist Is Already Disabled!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            } else {
                config.set("EndWhitelist", false);
                saveConfig(config, configFile);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aEnd Whitelist Disabled Successfully!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            }

        } else if (command.getName().equalsIgnoreCase("ewplayerlist")) {
            List<String> whitelist = FileUtils.readLines(whitelistFile);
            // No names read means a failure reply instead of an empty list.
            if (whitelist.isEmpty()) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cNo Players Are In The End Whitelist!");
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
            } else {
                // For names Alex and Sam read in that order, the reply ends with "Players - Alex,
                // Sam".
                StringJoiner playerList = new StringJoiner(", ");
                for (String playerName : whitelist) {
                    playerList.add(playerName);
                }
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aPlayers - " + playerList.toString());
                if (player != null) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
            }
        }
        // Always true, so usage text appears only through the argument-count checks above.
        return true;
    }

    /**
     * An IOException is printed and not rethrown, so the caller sends its success message either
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
