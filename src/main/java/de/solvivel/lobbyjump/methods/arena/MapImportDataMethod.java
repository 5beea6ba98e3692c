/*
 * Immutable value holder for one arena's name, item id, spawn location and teleporter height, as
 * built by ArenaMethod.loadArenas.
 */
package de.solvivel.lobbyjump.methods.arena;

import org.bukkit.Location;

public class MapImportDataMethod {

    private String arenaName;
    private String itemID;
    private Location spawnLocation;
    /**
     * The height is boxed from the int constructor argument, so this constructor never leaves it
     * null.
     */
    private Integer teleportHight;

    public MapImportDataMethod(String arenaName, String itemID, Location spawnLocation, int teleportHight){
        this.arenaName = arenaName;
        this.itemID = itemID;
        this.spawnLocation = spawnLocation;
        this.teleportHight = teleportHight;
    }

    public String getArenaName() {
        return arenaName;
    }

    public String getItemID() {
        return itemID;
    }

    public Location getSpawnLocation() {
        return spawnLocation;
    }

    public Integer getTeleportHight() {
        return teleportHight;
    }
}
