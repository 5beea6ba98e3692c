// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A console server with one world, "world". It enables the plug-in whose plugin.yml its class
 * loader holds, then takes one action a line (see the README) and prints what each does.
 */
public class Server {

    private final PrintStream out;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(ClassLoader loader, PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new FileNotFoundException("no plugin.yml");
            }
            Map<String, Object> description = new Yaml().load(in);
            Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
            declared.forEach((name, command) ->
                    commands.put(name.toLowerCase(), new PluginCommand((String) command.get("usage"))));
            plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.onEnable();
        } catch (Exception exception) {
            log("error: " + exception);
        }
    }

    /** Starts in the working directory with the plug-in jars in ./plugins; reads actions from standard input. */
    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        URL[] urls = new URL[jars == null ? 0 : jars.length];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = jars[i].toURI().toURL();
        }
        Server server = new Server(new URLClassLoader(urls, Server.class.getClassLoader()),
                new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.line(line);
        }
        server.line("stop");
    }

    /** Carries out one console line; what goes wrong is printed and the server goes on. */
    public void line(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words.length > 1 && words[1].startsWith("/")) {
                command(player(words[0]), line.trim().substring(words[0].length()).trim());
                return;
            }
            switch (words[0]) {
                // Joining calls no event here, whereas Bukkit fires PlayerJoinEvent for each
                // player who joins.
                case "join" -> players.put(words[1], new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 0)));
                case "op" -> player(words[1]).setOp(true);
                case "move" -> {
                    Player player = player(words[1]);
                    Location from = player.getLocation();
                    player.setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            Double.parseDouble(words[4]), from.getYaw(), from.getPitch()));
                    // The location changes before the event is called and no cancellation is read,
                    // whereas Bukkit fires PlayerMoveEvent before the move and a cancelled one
                    // keeps the player in place.
                    pluginManager.callEvent(new PlayerMoveEvent(player));
                }
                case "block" -> world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Material.valueOf(words[4].toUpperCase()));
                case "give" -> {
                    Inventory inventory = player(words[1]).getInventory();
                    inventory.setItem(Arrays.asList(inventory.getContents()).indexOf(null), new ItemStack(Integer.parseInt(words[2])));
                }
                case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
                case "damage" -> {
                    Player player = player(words[1]);
                    if (!cancelled("damage to " + player.getName(), called(new EntityDamageEvent(player)).isCancelled())) {
                        player.setHealth(player.getHealth() - 1);
                    }
                }
                case "hunger" -> {
                    Player player = player(words[1]);
                    if (!cancelled("hunger of " + player.getName(), called(new FoodLevelChangeEvent(player)).isCancelled())) {
                        player.setFoodLevel(player.getFoodLevel() - 1);
                    }
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        for (Runnable task : scheduler.tick()) {
                            try {
                                task.run();
                            } catch (RuntimeException exception) {
                                log("error: " + exception);
                            }
                        }
                    }
                }
                case "quit" -> {
                    pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
                    players.remove(words[1]);
                }
                case "look" -> look(player(words[1]));
                case "stop" -> {
                    if (plugin != null) {
                        plugin.onDisable();
                    }
                }
                case "" -> {
                }
                default -> log("unknown line: " + line);
            }
        } catch (Exception exception) {
            log("error: " + exception);
        }
    }

    private <E> E called(E event) {
        pluginManager.callEvent(event);
        return event;
    }

    private boolean cancelled(String what, boolean cancelled) {
        log(what + (cancelled ? ": cancelled" : ": not cancelled"));
        return cancelled;
    }

    private void command(Player player, String message) {
        if (called(new PlayerCommandPreprocessEvent(player, message)).isCancelled()) {
            return;
        }
        String[] words = message.substring(1).split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command: " + words[0]);
        } else if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            player.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    private void click(Player player, int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            log(player.getName() + " has no inventory open");
            return;
        }
        if (!called(new InventoryClickEvent(player, inventory, inventory.getItem(slot))).isCancelled()) {
            // An uncancelled click just empties the slot, whereas in Bukkit it picks the item up
            // onto the cursor.
            inventory.setItem(slot, null);
        }
    }

    private void look(Player player) {
        log(player.getName() + " in " + player.getLocation() + ", " + player.getGameMode() + ", health "
                + player.getHealth() + ", food " + player.getFoodLevel() + ", items "
                + Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).map(ItemStack::getTypeId).toList());
        Inventory open = player.getOpenInventory();
        ItemStack[] items = open == null ? new ItemStack[0] : open.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                log(open.getTitle() + " slot " + slot + ": " + items[slot]);
            }
        }
    }

    private Player player(String name) {
        return Objects.requireNonNull(players.get(name), name + " is not online");
    }

    public void log(String text) {
        out.println(text);
    }

    /**
     * Looks a name up exactly and case-sensitively, whereas Bukkit's getPlayer also matches
     * ignoring case and by name prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
