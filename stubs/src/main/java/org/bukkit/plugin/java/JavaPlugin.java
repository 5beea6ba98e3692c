// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

/**
 * The main class of a plug-in, created by the server with its no-argument constructor.
 */
public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }
}
