/*
 * Blocks every command for players in an arena except "/lobbyjump leave", compared ignoring case,
 * and tells them so.
 */
package de.solvivel.lobbyjump.listener;

import de.solvivel.lobbyjump.LobbyJump;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocessListener implements Listener {

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){

        if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getPlayer().getName())){

            // Whole-message match, so extra spaces, additional arguments or another command label
            // are blocked.
            if(event.getMessage().equalsIgnoreCase("/lobbyjump leave")){
                event.setCancelled(false);
            }else{
                event.setCancelled(true);
                event.getPlayer().sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu darfst aktuell keine Commands ausser §e/LobbyJump leave §cbenutzen");
            }


        }
    }
}
