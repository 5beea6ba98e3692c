/*
 * Drives each arena run from the block under the player's feet on every move. A gold block sets a
 * new checkpoint, and a diamond block marks the player as winner, launches fireworks and ends the
 * run four seconds later with the same restore steps as the leave command. On any other block,
 * falling below the arena's teleport height sends the player back to the stored checkpoint. Only
 * players whose name is a value in the player-to-arena map are affected, and all state lives in
 * the shared ArenaMethod collections.
 */
package de.solvivel.lobbyjump.listener;

import de.solvivel.lobbyjump.LobbyJump;
import de.solvivel.lobbyjump.methods.arena.MapImportDataMethod;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){

        // Looks one block below the player's position, i.e. the block being stood on.
        if(event.getPlayer().getLocation().subtract(0, 1, 0).getBlock().getType() == Material.GOLD_BLOCK){

            if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getPlayer().getName())){

                Player player = event.getPlayer();

                // The first checkpoint is stored on join; without one, gold blocks do nothing.
                if(LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().containsKey(player.getUniqueId())){
                    Location checkpointLocation = LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().get(player.getUniqueId());

                    // A gold block counts as new when its X or Z column differs from the stored
                    // checkpoint's; Y is ignored.
                    int cx = checkpointLocation.getBlockX();
                    // Only the X and Z block columns of the player and checkpoint are compared.
                    int px = player.getLocation().subtract(0,1,0).getBlockX();

                    int cz = checkpointLocation.getBlockZ();
                    int pz = player.getLocation().subtract(0,1,0).getBlockZ();

                    // Example: checkpoint at x=10, z=5; standing on gold at x=10, z=5 at any
                    // height changes nothing, while x=11 stores a new checkpoint.
                    if(px != cx || pz != cz){
                        LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().remove(player.getUniqueId());
                        // Stores the player's own position, not the block's, so respawning puts
                        // them back on top of the gold block.
                        LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().put(player.getUniqueId(), player.getLocation());
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Du hast einen neuen Checkpoint erreicht");
                        player.playSound(player.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
                    }

                }

            }
        }else if(event.getPlayer().getLocation().subtract(0, 1, 0).getBlock().getType() == Material.DIAMOND_BLOCK){

            if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getPlayer().getName())){

                Player player = event.getPlayer();

                // Move events keep firing while standing on the block; the winner set makes the
                // message, fireworks and scheduled leave happen once per run.
                if(!LobbyJump.getPlugin().getArenaMethod().getWinner().contains(player.getUniqueId())){
                    LobbyJump.getPlugin().getArenaMethod().getWinner().add(player.getUniqueId());
                    player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Herzlichen Glückwunsch du hast das Ziel erreicht");


                    // Nine fireworks: three colour pairs, each with BALL, BALL_LARGE and BURST.
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.AQUA, Color.RED, true,true, 1, FireworkEffect.Type.BALL);
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.AQUA, Color.RED, false,true, 1, FireworkEffect.Type.BALL_LARGE);
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.AQUA, Color.RED, true,false, 1, FireworkEffect.Type.BURST);

                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.BLUE, Color.YELLOW, true, true, 1, FireworkEffect.Type.BALL);
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.BLUE, Color.YELLOW, false,true, 1, FireworkEffect.Type.BALL_LARGE);
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.BLUE, Color.YELLOW, true,false, 1, FireworkEffect.Type.BURST);

                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.LIME, Color.GREEN, true, true, 1, FireworkEffect.Type.BALL);
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.LIME, Color.GREEN, false,true, 1, FireworkEffect.Type.BALL_LARGE);
                    LobbyJump.getPlugin().getFireWorkMethod().createFireWork(player, Color.LIME, Color.GREEN, true,false, 1, FireworkEffect.Type.BURST);

                    // Delay of 20 * 4 = 80 ticks, about four seconds at the server's 20 ticks per
                    // second.
                    Bukkit.getScheduler().runTaskLater(LobbyJump.getPlugin(), new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the player may have left with /lobbyjump leave
                            // during the delay.
                            if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(player.getName())){

                                for(String arenas : LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().keySet()){

                                    if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().get(arenas).equals(player.getName())){

                                        // Same restore and cleanup as the leave command, without a
                                        // chat message.
                                        Location location = LobbyJump.getPlugin().getArenaMethod().getPlayerLocation().get(player.getUniqueId());
                                        ItemStack[] items = LobbyJump.getPlugin().getArenaMethod().getPlayerItems().get(player.getUniqueId());

                                        player.teleport(location);
                                        player.getInventory().setContents(items);
                                        LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().remove(arenas);
                                        LobbyJump.getPlugin().getArenaMethod().getPlayerItems().remove(player.getUniqueId());
                                        LobbyJump.getPlugin().getArenaMethod().getPlayerLocation().remove(player.getUniqueId());
                                        LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().remove(player.getUniqueId());
                                        LobbyJump.getPlugin().getArenaMethod().getWinner().remove(player.getUniqueId());
                                        // Stops iterating right after removing from the map being
                                        // iterated.
                                        break;
                                    }
                                }
                            }
                        }
                    }, 20 * 4);

                }
            }

        }else {

            // Runs for every other block below the player, including air.
            if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getPlayer().getName())){

                for(String arenas : LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().keySet()){

                    if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().get(arenas).equals(event.getPlayer().getName())){
                        // The arena's settings are looked up by the same name key used in the
                        // player-to-arena map.
                        MapImportDataMethod map = LobbyJump.getPlugin().getArenaMethod().getArenas().get(arenas);
                        // Example: with a teleport height of 50, a player at y=49.9 is sent back
                        // to the checkpoint and one at y=50 is not.
                        if(event.getPlayer().getLocation().getY() < map.getTeleportHight()){
                            Location checkpointLocation = LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().get(event.getPlayer().getUniqueId());
                            event.getPlayer().teleport(checkpointLocation);
                        }
                    }
                }
            }
        }
    }
}
