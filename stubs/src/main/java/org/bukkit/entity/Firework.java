// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Prints itself once its meta is set, which is when it is launched.
 */
public class Firework extends Entity {

    private FireworkMeta meta = new FireworkMeta();

    public Firework() {
        super("Firework");
    }

    public FireworkMeta getFireworkMeta() {
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
        Bukkit.getServer().log("firework " + meta);
    }
}
