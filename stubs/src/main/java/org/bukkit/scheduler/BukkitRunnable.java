// Stand-in for the Bukkit server API: a task run by the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;

    /** Runs first after delay ticks (the next tick for 0), then every period ticks. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.wait = Math.max(1, delay);
        this.period = period;
        Bukkit.getServer().schedule(this);
    }

    public void tick() {
        if (--wait == 0) {
            run();
            wait = period;
        }
    }
}
