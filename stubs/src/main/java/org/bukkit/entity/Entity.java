// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.entity;

public class Entity {

    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
