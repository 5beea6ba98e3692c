/*
 * Keeps the arena registry and per-player state in memory. loadArenas reads each arena by index
 * from the plugin's file manager and builds one MapImportDataMethod per arena. It stores each one
 * both by name and in load order. Every getter hands out the live collection, so callers read and
 * change this shared state directly.
 */
package de.solvivel.lobbyjump.methods.arena;

import de.solvivel.lobbyjump.LobbyJump;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("ALL")
public class ArenaMethod {

    /**
     * Keyed by arena name, so a repeated name keeps only the last one loaded, while maps still
     * holds every entry.
     */
    private HashMap<String, MapImportDataMethod> arenas = new HashMap<>();
    private ArrayList<MapImportDataMethod> maps = new ArrayList<>();
    /**
     * Keyed by a String, unlike the player maps below, which use UUID keys.
     */
    private HashMap<String, String> playerToArena = new HashMap<>();
    private HashMap<UUID, ItemStack[]> playerItems = new HashMap<>();
    private HashMap<UUID, Location> playerLocation = new HashMap<>();
    private HashMap<UUID, Location> playerCheckpoint = new HashMap<>();

    private ArrayList<UUID> winner = new ArrayList<UUID>();

    public void loadArenas() {
        // Nothing is cleared first, so a second call appends duplicates to maps.
        for (int i = 0; i < LobbyJump.getPlugin().getFileManager().getArenaSize(); i++) {
            String arenaname = LobbyJump.getPlugin().getFileManager().getArenaName(i);
            String itemID = LobbyJump.getPlugin().getFileManager().getArenaItem(i);
            Location arenaSpawn = LobbyJump.getPlugin().getFileManager().getSpawnLocationToArena(arenaname);
            // The cast to int drops any fraction, so 64.9 becomes 64.
            int teleportHight = (int) LobbyJump.getPlugin().getFileManager().getTeleporterHight(arenaname);
            MapImportDataMethod arena = new MapImportDataMethod(arenaname, itemID, arenaSpawn, teleportHight);
            arenas.put(arenaname, arena);
            maps.add(arena);
        }
    }

    /**
     * The same map is returned each time, so any change a caller makes shows up here.
     */
    public HashMap<String, MapImportDataMethod> getArenas() {
        return arenas;
    }

    public ArrayList<MapImportDataMethod> getMaps() {
        return maps;
    }

    public HashMap<String, String> getPlayerToArena() {
        return playerToArena;
    }

    public HashMap<UUID, ItemStack[]> getPlayerItems() {
        return playerItems;
    }

    public HashMap<UUID, Location> getPlayerLocation() {
        return playerLocation;
    }

    public HashMap<UUID, Location> getPlayerCheckpoint() {
        return playerCheckpoint;
    }

    public ArrayList<UUID> getWinner() {
        return winner;
    }
}
