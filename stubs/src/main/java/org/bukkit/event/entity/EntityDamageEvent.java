// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {

    private final Entity entity;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
