// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.command;

/**
 * A command declared in plugin.yml; the server hands it to the executor the plug-in sets.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
