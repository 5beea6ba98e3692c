// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.entity;

public class HumanEntity extends Entity {

    public HumanEntity(String name) {
        super(name);
    }
}
