/*
 * Implements the End whitelist commands. ewadd and ewremove edit the names in Whitelists.txt,
 * ewenable and ewdisable flip the EndWhitelist flag in Config.yml, and ewplayerlist prints the
 * names. Both files are reread on every call, so results reflect whatever other commands or the
 * End check left on disk. Unlike the End toggle commands, any sender may run these. Each branch
 * writes only when something changes and otherwise answers with a warning.
 */
package org.galnodor.EndDimensionControl.Executions;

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

    public EWC(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        File dataFolder = plugin.getDataFolder();
        File whitelistFile = new File(dataFolder, "Whitelists.txt");
        File configFile = new File(dataFolder, "Config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // Stays null for console or other non-player senders. Every sound call checks it, while
        // messages go to sender, so the console still gets a text reply.
        Player player = null;
        if (sender instanceof Player) {
            player = (Player) sender;
        }

        if (command.getName().equalsIgnoreCase("ewadd")) {
            // Returning false makes Bukkit show the command's usage message, for example for
            // "ewadd" with no name or "ewadd Steve Alex" with two.
            if (args.length != 1) {
                return false;
            }

            String playerName = args[0];
            List<String> whitelist = FileUtils.readLines(whitelistFile);

            // The check is exact and case-sensitive, so adding "steve" while "Steve" is listed
            // creates a second entry. The End check compares names the same exact way.
            if (whitelist.contains(playerName)) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §c" + playerName + " Is Already In The End Whitelist!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
                }
            } else {
                whitelist.add(playerName);
                // The updated list, with the new name appended at its end, is handed to writeLines
                // to replace the file's contents.
                FileUtils.writeLines(whitelistFile, whitelist);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §a" + playerName + " Has Been Added To End Whitelist Successfully!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
                }
            }
        } else if (command.getName().equalsIgnoreCase("ewremove")) {
            if (args.length != 1) {
                return false;
            }

            String playerName = args[0];
            List<String> whitelist = FileUtils.readLines(whitelistFile);

            if (whitelist.contains(playerName)) {
                // playerName is a String, so this resolves to remove(Object), not removal by
                // index. It drops only the first equal entry, so a name listed twice stays on the
                // list once.
                whitelist.remove(playerName);
                FileUtils.writeLines(whitelistFile, whitelist);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §a" + playerName + " Has Been Removed From The End Whitelist Successfully!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
                }
            } else {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §c" + playerName + " Isn't In The End Whitelist!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
                }
            }
        } else if (command.getName().equalsIgnoreCase("ewenable")) {
            // An absent key counts as false, so on a fresh Config.yml the whitelist reads as off
            // and ewenable is the command that writes the key.
            boolean whitelistEnabled = config.getBoolean("EndWhitelist", false);

            if (whitelistEnabled) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cEnd Whitelist Is Already Enabled!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
                }
            } else {
                // The flag only matters while EndEnabled is false; with the End enabled, the End
                // check skips players before ever reading it.
                config.set("EndWhitelist", true);
                saveConfig(config, configFile);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aEnd Whitelist Enabled Successfully!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
                }
            }
        } else if (command.getName().equalsIgnoreCase("ewdisable")) {
            boolean whitelistEnabled = config.getBoolean("EndWhitelist", false);

            if (!whitelistEnabled) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cEnd Whitelist Is Already Disabled!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
                }
            } else {
                config.set("EndWhitelist", false);
                saveConfig(config, configFile);
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aEnd Whitelist Disabled Successfully!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
                }
            }
        } else if (command.getName().equalsIgnoreCase("ewplayerlist")) {
            List<String> whitelist = FileUtils.readLines(whitelistFile);

            if (whitelist.isEmpty()) {
                sender.sendMessage("§a§l[EndDimensionControl]§f- §cNo Players Are In The End Whitelist!");
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1.0f, 1.0f);
                }
            } else {
                // Joins names in list order, so a list [Steve, Alex] is sent as "Players - Steve,
                // Alex".
                StringJoiner playerList = new StringJoiner(", ");
                for (String p : whitelist) {
                    playerList.add(p);
                }
                sender.sendMessage("§a§l[EndDimensionControl]§f- §aPlayers - " + playerList.toString());
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1.0f, 1.0f);
                }
            }
        }

        // Every path except the argument checks returns true, so an unrecognised command name
        // routed here gets neither a reply nor usage text.
        return true;
    }

    /**
     * Writes the full configuration back, keeping any other keys that were loaded from Config.yml
     * alongside the changed flag.
     */
    private void saveConfig(FileConfiguration config, File configFile) {
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
