/*
 * Plugin entry point that stores itself in a static field so commands and listeners can reach
 * shared arena state through getPlugin(), then builds a SystemManager and calls setup() on enable
 * and disable() on shutdown. The other manager fields are public and are not assigned in this
 * class, so their getters return whatever has been stored in them.
 */
package de.solvivel.lobbyjump;

import de.solvivel.lobbyjump.manager.FileManager;
import de.solvivel.lobbyjump.manager.SystemManager;
import de.solvivel.lobbyjump.methods.FireWorkMethod;
import de.solvivel.lobbyjump.methods.InventoryMethod;
import de.solvivel.lobbyjump.methods.arena.ArenaMethod;

import org.bukkit.plugin.java.JavaPlugin;

public class LobbyJump extends JavaPlugin {

    private static LobbyJump plugin;

    public FileManager fileManager;
    public SystemManager systemManager;
    public ArenaMethod arenaMethod;
    public InventoryMethod inventoryMethod;
    public FireWorkMethod fireWorkMethod;
    /**
     * Section-sign colour codes, prepended to the plugin's chat messages.
     */
    private String prefix = "§7[§6LobbyJump§7] ";

    @Override
    public void onEnable(){

        // Set before the SystemManager is built so that code run during setup() can already call
        // getPlugin().
        setPlugin(this);
        this.systemManager = new SystemManager(this);
        this.systemManager.setup();
    }

    @Override
    public void onDisable(){

        this.systemManager.disable();
    }


    public static LobbyJump getPlugin() {
        return plugin;
    }

    public static void setPlugin(LobbyJump plugin) {
        LobbyJump.plugin = plugin;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public ArenaMethod getArenaMethod() {
        return arenaMethod;
    }

    public InventoryMethod getInventoryMethod() {
        return inventoryMethod;
    }

    public FireWorkMethod getFireWorkMethod() {
        return fireWorkMethod;
    }

    public String getPrefix() {
        return prefix;
    }
}
