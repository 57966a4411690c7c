/*
 * Runs the plug-in end to end through org.bukkit.Server: each test builds a server over a fresh
 * plugins folder, types lines at it with run, and checks the printed lines, Config.yml and
 * Whitelists.txt. start must come before run, because run reads the server field that start sets.
 * The plug-in's files sit under plugins/EndDimensionControl, so that name must match the one in
 * plugin.yml. Console commands go in as bare lines and player commands as "as NAME ...", while
 * portal, tp and tick lines drive the listeners and the repeating check.
 */
package org.galnodor.EndDimensionControl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in into the stand-in server, as a server does, and drives it with typed lines.
 */
class EndDimensionControlTest {
    /**
     * JUnit gives each test its own empty folder, so every test begins with no Config.yml and no
     * Whitelists.txt.
     */
    @TempDir
    File plugins;

    private Server server;

    /**
     * Calling start again in the same test builds a second server over the same folder, which
     * replaces the static server and runs onEnable again against the files already written.
     */
    private Server start() throws ReflectiveOperationException {
        server = new Server(plugins);
        return server;
    }

    /** Runs one line and returns what it printed. */
    private String run(String line) {
        // Only lines added by this call are returned: with 4 lines printed before and 2 by the
        // command, subList(4, 6) gives just those 2, joined by newlines.
        int before = server.output.size();
        server.run(line);
        return String.join("\n", server.output.subList(before, server.output.size()));
    }

    private Path file(String name) {
        return plugins.toPath().resolve("EndDimensionControl").resolve(name);
    }

    private String config() throws IOException {
        return Files.readString(file("Config.yml"));
    }

    private List<String> whitelist() throws IOException {
        return Files.readAllLines(file("Whitelists.txt"));
    }

    @Test
    void enableCreatesConfigAndKeepsValues() throws Exception {
        start();
        // The first start writes both keys as false, in block style.
        assertEquals("EndEnabled: false\nEndWhitelist: false\n", config());

        // A file holding only EndEnabled keeps its true value on restart and gains the missing
        // EndWhitelist as false.
        Files.writeString(file("Config.yml"), "EndEnabled: true\n");
        start();
        assertEquals("EndEnabled: true\nEndWhitelist: false\n", config());
    }

    @Test
    void endEnableAndDisableByPlayersOnly() throws Exception {
        start().run("join Steve");
        // A bare line runs as the console, which is refused and leaves the config unchanged.
        assertTrue(run("endenable").contains("[Console] §cThis Command Is Only For Players"));
        assertTrue(config().contains("EndEnabled: false"));

        assertTrue(run("as Steve endenable").contains("Has Been Enabled Successfully!"));
        assertTrue(config().contains("EndEnabled: true"));
        assertTrue(run("as Steve endenable").contains("Is Already Enabled!"));
        assertTrue(run("as Steve enddisable").contains("Has Been Disabled Successfully!"));
        assertTrue(config().contains("EndEnabled: false"));
        assertTrue(run("as Steve enddisable").contains("Is Already Disabled!"));
    }

    @Test
    void whitelistAddRemoveAndList() throws Exception {
        start();
        assertTrue(run("ewplayerlist").contains("No Players Are In The End Whitelist!"));
        run("ewadd Steve");
        assertTrue(run("ewadd Alex").contains("Alex Has Been Added To End Whitelist Successfully!"));
        // Names are written one per line, in the order they were added.
        assertEquals(List.of("Steve", "Alex"), whitelist());
        assertTrue(run("ewadd Steve").contains("Steve Is Already In The End Whitelist!"));
        assertTrue(run("ewplayerlist").contains("Players - Steve, Alex"));

        assertTrue(run("ewremove Bob").contains("Bob Isn't In The End Whitelist!"));
        assertTrue(run("ewremove Steve").contains("Steve Has Been Removed From The End Whitelist Successfully!"));
        assertEquals(List.of("Alex"), whitelist());

        // A wrong argument count, none or two, prints only the usage from plugin.yml with the
        // label in place of <command>, and the file stays as it was.
        assertEquals("[Console] /ewadd <player>", run("ewadd"));
        assertEquals("[Console] /ewremove <player>", run("ewremove Alex Steve"));
        assertEquals(List.of("Alex"), whitelist());
    }

    @Test
    void whitelistEnableAndDisable() throws Exception {
        start();
        assertTrue(run("ewenable").contains("End Whitelist Enabled Successfully!"));
        assertTrue(config().contains("EndWhitelist: true"));
        assertTrue(run("ewenable").contains("End Whitelist Is Already Enabled!"));
        assertTrue(run("ewdisable").contains("End Whitelist Disabled Successfully!"));
        assertTrue(config().contains("EndWhitelist: false"));
        assertTrue(run("ewdisable").contains("End Whitelist Is Already Disabled!"));
    }

    @Test
    void endWhitelistCommandsUnderLongNames() throws Exception {
        start().run("join Steve");
        // This add by a player also puts Alex on the list, as the successful removal below shows;
        // the test checks only the chime sound sent to Steve.
        assertTrue(run("as Steve endwhitelistadd Alex").contains("[Steve] sound BLOCK_NOTE_BLOCK_CHIME"));
        run("endwhitelistadd Steve");
        assertTrue(run("endwhitelistadd Steve").contains("Steve Is Already In The End Whitelist!"));
        assertTrue(run("endwhitelistremove Alex").contains("Alex Has Been Removed"));
        assertTrue(run("endwhitelistremove Alex").contains("Alex Isn't In The End Whitelist!"));
        assertEquals(List.of("Steve"), whitelist());
        assertEquals("[Console] /endwhitelistadd <player>", run("endwhitelistadd"));

        run("endwhitelistenable");
        assertTrue(config().contains("EndWhitelist: true"));
        assertTrue(run("endwhitelistenable").contains("Already Enabled!"));
        run("endwhitelistdisable");
        assertTrue(config().contains("EndWhitelist: false"));
        assertTrue(run("endwhitelistdisable").contains("Already Disabled!"));
    }

    @Test
    void portalIntoTheEndFollowsConfig() throws Exception {
        start().run("join Steve");
        run("join Alex");
        // A cancelled portal event leaves the player in place, so the refusal appears with no "is
        // now in" line.
        String blocked = run("portal Steve world_the_end");
        assertTrue(blocked.contains("[Steve] §a§l[EndDimensionControl]§f- §cThe End Is Currently Disabled, You Cannot Enter!"));
        assertFalse(blocked.contains("is now in"));
        assertEquals("[Steve] is now in world_nether", run("portal Steve world_nether"));

        run("ewenable");
        run("ewadd Steve");
        // With the whitelist on, a listed player enters even while the End is disabled, and an
        // unlisted one gets in only once the End is enabled.
        assertEquals("[Steve] is now in world_the_end", run("portal Steve world_the_end"));
        assertTrue(run("portal Alex world_the_end").contains("You Cannot Enter!"));
        run("as Alex endenable");
        assertEquals("[Alex] is now in world_the_end", run("portal Alex world_the_end"));
    }

    @Test
    void teleportIntoTheEndFollowsConfig() throws Exception {
        start().run("join Steve");
        assertTrue(run("tp Steve world_the_end").contains("You Cannot Be Teleported!"));
        // With the whitelist on and no Whitelists.txt yet, nobody is listed.
        run("ewenable");
        assertFalse(run("tp Steve world_the_end").contains("is now in"));
        run("ewadd Steve");
        assertEquals("[Steve] is now in world_the_end", run("tp Steve world_the_end"));
        run("ewremove Steve");
        // Stepping out to the Nether first makes the later allowed teleport a change of world, so
        // its "is now in" line prints; Player.moveTo prints nothing for a move within the same
        // world.
        run("tp Steve world_nether");
        assertTrue(run("tp Steve world_the_end").contains("You Cannot Be Teleported!"));
        run("as Steve endenable");
        assertTrue(run("tp Steve world_the_end").contains("[Steve] is now in world_the_end"));
    }

    @Test
    void repeatingCheckSendsPlayersOutOfTheEnd() throws Exception {
        start().run("join Steve");
        run("join Alex");
        run("as Steve endenable");
        run("tp Steve world_the_end");
        run("tp Alex world_the_end");
        // With the End enabled, the check moves nobody, so twenty ticks print nothing.
        assertEquals("", run("tick 20"));

        run("ewenable");
        run("ewadd Steve");
        run("as Steve enddisable");
        String ticks = run("tick 20");
        assertFalse(ticks.contains("[Steve]"));
        // The trailing newline keeps this from matching world_the_end or world_nether.
        assertTrue(ticks.contains("[Alex] is now in world\n"));
        assertTrue(ticks.contains("[Alex] §a§l[EndDimensionControl]§f- §cThe End Is Currently Disabled, You Cannot Exist!"));

        run("ewdisable");
        // Once the whitelist is off, being listed no longer keeps Steve in the End.
        assertTrue(run("tick 20").contains("[Steve] is now in world\n"));
    }
}
