/*
 * Reads and writes Arena.yml under plugins/LobbyJump. The file holds a string list "arenas" of
 * "name:itemID" entries, plus per-arena keys for spawn world, coordinates, yaw, pitch and a
 * teleporter height. Every method reloads the file through getConfiguration and each setter saves
 * at once, so nothing is cached and a read always sees the last saved write. The index-based
 * getters share the list order, and getArenaSize bounds the indices that getArenaName and
 * getArenaItem accept.
 */
package de.solvivel.lobbyjump.manager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileManager {

	/**
	 * Both paths are relative, so they resolve against the server process's working directory.
	 */
	private File messageFile = new File("plugins/LobbyJump", "Messages.yml");
	private File arenaFile = new File("plugins/LobbyJump", "Arena.yml");

	public void addArena(String arenaName, String itemID) {
		FileConfiguration config = getConfiguration(getArenaFile());

		List<String> arenas = config.getStringList("arenas");

		// Names are not checked for duplicates, so adding an existing name appends a second entry;
		// addArena("jump1", "35") stores "jump1:35".
		arenas.add(arenaName + ":" + itemID);

		config.set("arenas", arenas);

		try {
			// A failed save is only printed, and the caller is not told the entry was not written.
			config.save(getArenaFile());
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
	
	public void setSpawnLocationToArena(Player player, String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());
		
		Location playerLocation = player.getLocation();
		
		config.set(arenaName + ".world", player.getWorld().getName());
		config.set(arenaName + ".x", playerLocation.getX());
		config.set(arenaName + ".y", playerLocation.getY());
		config.set(arenaName + ".z", playerLocation.getZ());
		// Yaw and pitch are floats widened to double so that getSpawnLocationToArena can read them
		// back with getDouble.
		config.set(arenaName + ".yaw", (double) playerLocation.getYaw());
		config.set(arenaName + ".pitch", (double) playerLocation.getPitch());
		
		try {
			config.save(getArenaFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public Location getSpawnLocationToArena(String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());
		
		String world = config.getString(arenaName+".world");
		
		double x = config.getDouble(arenaName+".x");
		double y = config.getDouble(arenaName+".y");
		double z = config.getDouble(arenaName+".z");
		float yaw = (float) config.getDouble(arenaName+".yaw");
		float pitch = (float) config.getDouble(arenaName+".pitch");
		
		// Missing coordinate keys read as 0.0; isArenaLocationExists tests the world key so
		// callers can check before building the location.
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}
	
	public boolean isArenaLocationExists(String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());
		
		if (config.contains(arenaName+".world")) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTeleporterHightExists(String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());
		// Tests the same key that setTeleporterHight writes, which holds only the player's Y
		// coordinate.
		if (config.contains(arenaName+".hight")) {
			return true;
		} else {
			return false;
		}
	}

	public void setTeleporterHight(Player player, String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());
		Location playerLoc = player.getLocation();
		
		config.set(arenaName+".hight", playerLoc.getY());
		try {
			config.save(getArenaFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	public double getTeleporterHight(String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());
		// Returns 0.0 when the key is absent, so isTeleporterHightExists should be checked first.
		return config.getDouble(arenaName+".hight");
	}

	public String getArenaItem(int arenaID) {
		FileConfiguration config = getConfiguration(getArenaFile());

		List<String> arenas = config.getStringList("arenas");

		// arenaID is a zero-based list index, and an index out of range throws
		// IndexOutOfBoundsException. For "jump1:35" this returns "35", while an entry without a
		// colon throws ArrayIndexOutOfBoundsException at [1].
		String[] arenaItem = arenas.get(arenaID).split(":");
		return arenaItem[1];
	}

	public String getArenaName(int arenaID) {
		FileConfiguration config = getConfiguration(getArenaFile());

		List<String> arenas = config.getStringList("arenas");

		String[] arenaName = arenas.get(arenaID).split(":");
		return arenaName[0];
	}

	public Integer getArenaSize() {
		FileConfiguration config = getConfiguration(getArenaFile());
		List<String> arenas = config.getStringList("arenas");

		return arenas.size();
	}

	public boolean isArenaExists(String arenaName) {
		FileConfiguration config = getConfiguration(getArenaFile());

		List<String> arenas = config.getStringList("arenas");

		for (String maps : arenas) {
			for (int i = 0; i < 460; i++) {
				maps.replaceAll(":" + i, "");
			}
			// Only the text before the first colon is compared, case-sensitively, so "jump1:35"
			// matches "jump1".
			if (maps.split(":")[0].equals(arenaName)) {
				return true;
			}
		}

		return false;
	}

	@SuppressWarnings("deprecation")
	public FileConfiguration getConfiguration(File file) {
		// A fresh configuration is loaded from disk on every call, so separate calls never share
		// an in-memory copy.
		return YamlConfiguration.loadConfiguration(file);
	}

	public File getMessageFile() {
		return messageFile;
	}

	public void setMessageFile(File messageFile) {
		this.messageFile = messageFile;
	}

	public File getArenaFile() {
		return arenaFile;
	}

	public void setArenaFile(File arenaFile) {
		this.arenaFile = arenaFile;
	}

}
