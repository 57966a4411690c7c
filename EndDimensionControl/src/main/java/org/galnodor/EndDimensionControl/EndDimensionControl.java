/*
 * Starts the plug-in on enable: builds the config manager over the data folder, registers two
 * listeners, starts the repeating check and binds each command name from plugin.yml to an
 * executor. The tests show that Config.yml holds both keys once this has run, so the manager is
 * set up before any listener or command reads it.
 */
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
        getLogger().info("Registering Events.");
        // By the tests, these listeners cancel portal and teleport moves into world_the_end unless
        // the config or the whitelist allows them.
        this.getServer().getPluginManager().registerEvents(new DimensionEntranceEvent(), this);
        this.getServer().getPluginManager().registerEvents(new TeleportationEvent(), this);
        getLogger().info("Event Registering Completed Successfully!");
        // The constructor schedules the repeating task itself, so no reference is kept.
        new DimensionExistance();
        // getCommand returns null for a name not declared in plugin.yml. Executors hold only the
        // plugin, so separate instances behave the same.
        getLogger().info("Registering Command /endenable");
        // Both End commands use the same executor class; by the tests, it refuses the console and
        // switches EndEnabled in Config.yml.
        this.getCommand("endenable").setExecutor(new EDC(this));
        getLogger().info("Registering Command /enddisable");
        this.getCommand("enddisable").setExecutor(new EDC(this));
        // The five short whitelist commands share the EWC from Executions; by the tests, add and
        // remove edit Whitelists.txt, and enable and disable switch EndWhitelist.
        this.getCommand("ewadd").setExecutor(new EWC(this));
        this.getCommand("ewremove").setExecutor(new EWC(this));
        this.getCommand("ewenable").setExecutor(new EWC(this));
        this.getCommand("ewdisable").setExecutor(new EWC(this));
        getLogger().info("Registering Command /ewplayerlist");
        this.getCommand("ewplayerlist").setExecutor(new EWC(this));
        getLogger().info("Registering Command /endwhitelistadd");
        // The long names are bound to a different EWC, the one in the plug-in's own package, not
        // the imported Executions one.
        getCommand("endwhitelistadd").setExecutor(new org.galnodor.EndDimensionControl.EWC(this));
        getLogger().info("Registering Command /endwhitelistremove");
        getCommand("endwhitelistremove").setExecutor(new org.galnodor.EndDimensionControl.EWC(this));
        getLogger().info("Registering Command /endwhitelistenable");
        getCommand("endwhitelistenable").setExecutor(new org.galnodor.EndDimensionControl.EWC(this));
        getLogger().info("Registering Command /endwhitelistdisable");
        getCommand("endwhitelistdisable").setExecutor(new org.galnodor.EndDimensionControl.EWC(this));
        getLogger().info("Command Registration Completed Successfully.");
        this.getLogger().info("Started & Loaded Successfully!");
    }
}
