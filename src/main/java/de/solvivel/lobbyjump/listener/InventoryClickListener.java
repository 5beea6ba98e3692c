/*
 * Joins a player to an arena picked from the inventory titled "LobbyJump". The arena name is taken
 * from the clicked item's display name. The join is refused if the player is already in an arena
 * or another online player holds that arena. Otherwise the player's inventory contents and
 * location are saved, their inventory is cleared, they are healed, fed and set to adventure mode,
 * teleported to the arena spawn, and given a first checkpoint there.
 */
package de.solvivel.lobbyjump.listener;

import de.solvivel.lobbyjump.LobbyJump;
import de.solvivel.lobbyjump.methods.arena.MapImportDataMethod;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        // Empty slots and items without meta are skipped because the display name is read below.
        if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta()){

            if(event.getClickedInventory().getTitle().equals("LobbyJump")){
                // Cancelled so items cannot be taken out of the menu.
                event.setCancelled(true);

                // Strips the menu prefix, e.g. "§7>> §eJump1" becomes "Jump1", which must match a
                // key in getArenas().
                String arenaItem = event.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§7>> §e", "");

                Player player = (Player) event.getWhoClicked();

                // The menu stays open after a join; a player already in an arena keeps the
                // inventory and position saved at that join.
                if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(player.getName())){
                    return;
                }

                // An arena counts as busy only if its holder is online; an offline holder's entry
                // is replaced by the put below.
                for(Player onlineplayers : Bukkit.getOnlinePlayers()) {
                    if(onlineplayers.getName().equals(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().get(arenaItem)) && !onlineplayers.getName().equals(player.getName())){
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDie Arena §e" + arenaItem + " §cwird derzeit von einem anderen Spieler genutzt");
                        return;
                    }
                }

                MapImportDataMethod arena = LobbyJump.getPlugin().getArenaMethod().getArenas().get(arenaItem);
                LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().put(arena.getArenaName(), player.getName());
                // Contents are saved before the clear two lines down; swapping the order would
                // save an empty inventory.
                LobbyJump.getPlugin().getArenaMethod().getPlayerItems().put(player.getUniqueId(), player.getInventory().getContents());
                LobbyJump.getPlugin().getArenaMethod().getPlayerLocation().put(player.getUniqueId(), player.getLocation());
                player.getInventory().clear();
                player.setHealth(20.0);
                player.setFoodLevel(20);
                player.setGameMode(GameMode.ADVENTURE);
                player.teleport(arena.getSpawnLocation());
                player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Viel spass in der Arena §e" + arena.getArenaName());
                player.playSound(player.getEyeLocation(), Sound.NOTE_PLING, 100, 100);
                // Read after the teleport so the first checkpoint is the arena spawn.
                LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().put(player.getUniqueId(), player.getLocation());

            }
        }

    }
}
