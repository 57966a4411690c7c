// Stand-in for the Bukkit server API: the plainest server that loads the plug-in named by
// plugin.yml and runs it from typed lines (join, as, portal, tp, tick, or a console command).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /**
     * The three worlds are fixed here, whereas a Bukkit server loads its worlds from its own
     * settings and can add more while running.
     */
    final List<World> worlds = List.of(new World("world", World.Environment.NORMAL),
            new World("world_nether", World.Environment.NETHER), new World("world_the_end", World.Environment.THE_END));
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final CommandSender console = message -> print("[Console] " + message);
    /** Every line printed, in order. */
    public final List<String> output = new ArrayList<>();

    static {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
    }

    /** Loads the plug-in of plugin.yml with the data folder pluginsFolder/NAME, and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        // Each new server overwrites the static field, unlike Bukkit.setServer, which refuses a
        // second server; this is what lets a test start twice.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((command, entry) -> commands.put(command, new PluginCommand(command, entry.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name));
        pluginManager.addPlugin(name, plugin);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    /** Runs one typed line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words[1], worlds.get(0).getSpawnLocation()));
            case "as" -> command(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
            case "portal" -> {
                Player player = players.get(words[1]);
                PlayerPortalEvent event = new PlayerPortalEvent(player, world(words[2]).getSpawnLocation());
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    player.moveTo(event.getTo());
                }
            }
            case "tp" -> players.get(words[1]).teleport(world(words[2]).getSpawnLocation());
            case "tick" -> {
                // Tasks advance only when a tick line is typed, all of them in one pass per tick,
                // instead of on the server's own clock of twenty ticks a second.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tasks.forEach(BukkitRunnable::tick);
                }
            }
            default -> command(console, words);
        }
    }

    private World world(String name) {
        return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElseThrow();
    }

    private void command(CommandSender sender, String[] words) {
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    server.run(line);
                }
            } catch (RuntimeException e) {
                server.print("Cannot run '" + line + "': " + e);
            }
        }
    }
}
