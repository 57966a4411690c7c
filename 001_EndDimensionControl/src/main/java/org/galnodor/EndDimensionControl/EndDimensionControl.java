package org.galnodor.EndDimensionControl;

import org.bukkit.plugin.java.JavaPlugin;
import org.galnodor.EndDimensionControl.Executions.EDC;
import org.galnodor.EndDimensionControl.Executions.EWC;
import org.galnodor.EndDimensionControl.Listeners.DimensionEntranceEvent;
import org.galnodor.EndDimensionControl.Listeners.TeleportationEvent;
import org.galnodor.EndDimensionControl.Mgrs.ConfigMgr;

public final class EndDimensionControl extends JavaPlugin {
    @Override
    public void onEnable() {
        this.getLogger().info("Starting.");
        this.getLogger().info("Loading Events, Executions, File Managers & Main.");
        // Constructed before the listeners, task and commands are set up.
        new ConfigMgr(this.getDataFolder());
        this.getServer().getPluginManager().registerEvents(new DimensionEntranceEvent(), this);
        this.getServer().getPluginManager().registerEvents(new TeleportationEvent(), this);
        // The constructor schedules the repeating task itself, so no reference is kept.
        new DimensionExistance();
        // getCommand returns null for a name not declared in plugin.yml. Executors hold only the
        // plugin, so separate instances behave the same.
        this.getCommand("endenable").setExecutor(new EDC(this));
        this.getCommand("enddisable").setExecutor(new EDC(this));
        this.getCommand("ewadd").setExecutor(new EWC(this));
        this.getCommand("ewremove").setExecutor(new EWC(this));
        this.getCommand("ewenable").setExecutor(new EWC(this));
        this.getCommand("ewdisable").setExecutor(new EWC(this));
        this.getCommand("ewplayerlist").setExecutor(new EWC(this));
        this.getLogger().info("Started & Loaded Successfully!");
    }
}
