// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
