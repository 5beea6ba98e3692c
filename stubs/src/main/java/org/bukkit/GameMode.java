// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit;

public enum GameMode {
    SURVIVAL, ADVENTURE
}
