// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * An online player. What the player is sent, hears, sees opened and where he is teleported goes
 * to the server's output.
 */
public class Player extends HumanEntity implements CommandSender {

    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean op;
    private double health = 20;
    private int foodLevel = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name, Location location) {
        super(name);
        // Taken from the name alone, so the same name always gives the same id, while on an
        // online-mode Bukkit server the id comes from the player's account.
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.location = location.clone();
    }

    /** No permission is declared, so each is granted to operators only. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void sendMessage(String message) {
        for (String line : message.split("\n")) {
            Bukkit.getServer().log("[" + getName() + "] " + line);
        }
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    /** Where the player's own movement takes him; no teleport. */
    public void setLocation(Location location) {
        this.location = location.clone();
    }

    public Location getEyeLocation() {
        return new Location(getWorld(), location.getX(), location.getY() + 1.62, location.getZ(),
                location.getYaw(), location.getPitch());
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds and fires no teleport event, whereas Bukkit's teleport can be cancelled and
     * then returns false.
     */
    public boolean teleport(Location location) {
        setLocation(location);
        Bukkit.getServer().log(getName() + " teleported to " + location);
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Location, volume and pitch are ignored and only the sound is logged.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().log(getName() + " hears " + sound);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().log(getName() + " opened the inventory " + inventory.getTitle());
    }
}
