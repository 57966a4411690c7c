/*
 * Enforces the End settings by polling. A repeating task, started from the constructor, goes
 * through the online players on each pass. For anyone in an End-environment world, it rereads
 * Config.yml and, if needed, Whitelists.txt. With EndEnabled true everyone stays. Otherwise, with
 * EndWhitelist true only listed names stay, and with it false nobody does. Players who are removed
 * go to the spawn of the first listed world with a sound and a message.
 */
package org.galnodor.EndDimensionControl;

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
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Constructing an instance is what starts the check, so each new instance adds another independent
 * timer.
 */
public class DimensionExistance {
    public DimensionExistance() {
        // The task is scheduled below with a delay of 0 and a period of 20 ticks, so it first runs
        // on the next tick and then about once a second. It runs on the main server thread, where
        // teleporting is allowed.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player iteratedPlayer : Bukkit.getOnlinePlayers()) {
                    if (iteratedPlayer.getWorld().getEnvironment() == World.Environment.THE_END) {
                        File dataFolder = Bukkit.getPluginManager().getPlugin("EndDimensionControl").getDataFolder();
                        // Read the same file the commands write, so toggles take effect without a reload
                        FileConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "Config.yml"));
                        if (config.getBoolean("EndEnabled", false)) {
                            continue;
                        }
                        if (config.getBoolean("EndWhitelist", false)) {
                            File whitelistFile = new File(dataFolder, "Whitelists.txt");
                            try {
                                // List.contains needs a whole line to match the name exactly,
                                // including case, so a line "steve" does not keep player Steve. If
                                // the file can't be read, the player stays for this pass and the
                                // read is retried on the next one.
                                List<String> whitelist = Files.readAllLines(whitelistFile.toPath());
                                if (!whitelist.contains(iteratedPlayer.getName())) {
                                    World overworld = Bukkit.getWorlds().get(0);
                                    iteratedPlayer.teleport(overworld.getSpawnLocation());
                                    iteratedPlayer.playSound(iteratedPlayer.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
                                    iteratedPlayer.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Is Currently Disabled, You Cannot Exist!");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            World overworld = Bukkit.getWorlds().get(0);
                            iteratedPlayer.teleport(overworld.getSpawnLocation());
                            iteratedPlayer.playSound(iteratedPlayer.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 1, 1);
                            iteratedPlayer.sendMessage("§a§l[EndDimensionControl]§f- §cThe End Is Currently Disabled, You Cannot Exist!");
                        }
                    }
                }
            }
        }.runTaskTimer(Bukkit.getPluginManager().getPlugin("EndDimensionControl"), 0L, 20L);
    }
}
