// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;

public class FoodLevelChangeEvent {

    private final HumanEntity entity;
    private boolean cancelled;

    public FoodLevelChangeEvent(HumanEntity entity) {
        this.entity = entity;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
