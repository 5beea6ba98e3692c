/*
 * Wires the plugin together on enable and clears arena data on disable. setup first assigns new
 * manager and method instances to the plugin's fields, then registers listeners and the command.
 * Arenas load last, through LobbyJump.getPlugin().getArenaMethod(), so the arena method must
 * already be assigned by then. disable empties the arena method's arenas and maps collections.
 */
package de.solvivel.lobbyjump.manager;

import com.google.common.reflect.ClassPath;

import de.solvivel.lobbyjump.LobbyJump;
import de.solvivel.lobbyjump.commands.LobbyJumpCommand;
import de.solvivel.lobbyjump.methods.FireWorkMethod;
import de.solvivel.lobbyjump.methods.InventoryMethod;
import de.solvivel.lobbyjump.methods.arena.ArenaMethod;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class SystemManager {

	private LobbyJump plugin;

	public SystemManager(LobbyJump plugin) {
		this.plugin = plugin;
	}

	public void setup() {
		System.out.println("Das Plugin LobbyJump wurde aktiviert");
		plugin.fileManager = new FileManager();
		plugin.arenaMethod = new ArenaMethod();
		plugin.inventoryMethod = new InventoryMethod();
		plugin.fireWorkMethod = new FireWorkMethod();
		setWorldSetings();
		registerListener();
		registerCommands();
		LobbyJump.getPlugin().getArenaMethod().loadArenas();
	}

	public void disable() {
		LobbyJump.getPlugin().getArenaMethod().getArenas().clear();
		LobbyJump.getPlugin().getArenaMethod().getMaps().clear();
		System.out.println("Das Plugin LobbyJump wurde deaktiviert");
	}

	private void setWorldSetings() {
		
	}

	private void registerCommands() {
		// getCommand returns null when "lobbyjump" is not declared in plugin.yml, and setExecutor
		// then throws NullPointerException.
		plugin.getCommand("lobbyjump").setExecutor(new LobbyJumpCommand());
	}

	// Registers every Listener class found in the listener package
	private void registerListener() {
		final PluginManager pluginManager = Bukkit.getServer().getPluginManager();
		try {
			for (final ClassPath.ClassInfo classInfo : ClassPath.from(LobbyJump.class.getClassLoader())
					.getTopLevelClasses("de.solvivel.lobbyjump.listener")) {
				// Each top-level class in the listener package is loaded, and any class
				// implementing Listener is created through its no-argument constructor. Because
				// the try wraps the whole loop, one failure stops registration of the remaining
				// classes.
				final Class<?> clazz = Class.forName(classInfo.getName());
				if (Listener.class.isAssignableFrom(clazz))
					pluginManager.registerEvents((Listener) clazz.newInstance(), LobbyJump.getPlugin());
			}
		} catch (final Exception exception) {
			exception.printStackTrace();
		}
	}
}
