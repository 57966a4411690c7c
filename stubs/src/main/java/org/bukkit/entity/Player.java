// Stand-in for the Bukkit server API: a player on the stand-in server; what it is sent is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player implements CommandSender {
    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        moveTo(location);
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    public boolean teleport(Location to) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, to);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            moveTo(to);
        }
        return !event.isCancelled();
    }

    /** Moves the player without an event, and says so when the world changes. */
    public void moveTo(Location to) {
        if (location == null || location.getWorld() != to.getWorld()) {
            sendMessage("is now in " + to.getWorld().getName());
        }
        location = to;
    }
}
