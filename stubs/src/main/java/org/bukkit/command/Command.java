// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.command;

public class Command {

    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
