/*
 * Cancels all damage to any entity whose name is a value in the player-to-arena map, so players
 * inside an arena take no damage.
 */
package de.solvivel.lobbyjump.listener;

import de.solvivel.lobbyjump.LobbyJump;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event){

        if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getEntity().getName())){
            event.setCancelled(true);
        }
    }
}
