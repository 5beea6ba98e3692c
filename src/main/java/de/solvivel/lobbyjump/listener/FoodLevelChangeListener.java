/*
 * Cancels hunger changes for any entity whose name is a value in the player-to-arena map, keeping
 * arena players' food level fixed.
 */
package de.solvivel.lobbyjump.listener;

import de.solvivel.lobbyjump.LobbyJump;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent event){

        if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getEntity().getName())){
            event.setCancelled(true);
        }
    }
}
