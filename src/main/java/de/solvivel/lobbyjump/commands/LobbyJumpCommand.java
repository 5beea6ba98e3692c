/*
 * Handles /lobbyjump for players only, choosing a subcommand from the argument count and then the
 * first argument, case-insensitively. "leave" ends the caller's arena run and is open to everyone.
 * "maps", "setspawn", "setHight" and "create" need the lobbyjump.admin permission and pass their
 * work to the plugin's inventory and file managers. Arena membership is read from the ArenaMethod
 * collections that InventoryClickListener fills on join. Matched cases return true; anything else
 * returns false.
 */
package de.solvivel.lobbyjump.commands;

import de.solvivel.lobbyjump.LobbyJump;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LobbyJumpCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String cmdLabel, String[] args) {

        // Console and other non-player senders skip every branch and reach return false.
        if(commandSender instanceof Player){
            Player player = (Player) commandSender;

            // With no arguments, admins get the help text and everyone else gets a permission
            // message.
            if(args.length == 0){

                if(player.hasPermission("lobbyjump.admin")){
                    player.sendMessage(this.getCommands());
                }else
                    player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu hast keine Rechte für diesen Command");
                return true;
            }else if(args.length == 1){

                // No permission check here, so any player can leave an arena.
                if(args[0].equalsIgnoreCase("leave")){

                    // The player-to-arena map is keyed by arena name with the player name as
                    // value, so membership is tested by value and the arena key is found by
                    // scanning the keys.
                    if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(player.getName())){

                        for(String arenas : LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().keySet()){

                            if(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().get(arenas).equals(player.getName())){
                                Location location = LobbyJump.getPlugin().getArenaMethod().getPlayerLocation().get(player.getUniqueId());
                                ItemStack[] items = LobbyJump.getPlugin().getArenaMethod().getPlayerItems().get(player.getUniqueId());

                                // Restores the position and inventory contents saved when the
                                // player joined from the LobbyJump menu.
                                player.teleport(location);
                                player.getInventory().setContents(items);
                                // Removing the arena entry frees the arena for others; the other
                                // four removals drop the saved items, location, checkpoint and
                                // winner flag for this player.
                                LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().remove(arenas);
                                LobbyJump.getPlugin().getArenaMethod().getPlayerItems().remove(player.getUniqueId());
                                LobbyJump.getPlugin().getArenaMethod().getPlayerLocation().remove(player.getUniqueId());
                                LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().remove(player.getUniqueId());
                                LobbyJump.getPlugin().getArenaMethod().getWinner().remove(player.getUniqueId());
                                player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Du hast die Arena verlassen");
                                // Stops right after the removal, since iterating a standard map's
                                // key set further after removing from it can throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }



                    }else{
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu bist in keiner Arena");

                    }
                    return true;
                }

                // Opens the arena selection inventory for admins.
                if(args[0].equalsIgnoreCase("maps")){
                    if(player.hasPermission("lobbyjump.admin"))
                        LobbyJump.getPlugin().getInventoryMethod().loadArenaInventory(player);
                    else
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu hast keine Rechte für diesen Command");
                    return true;
                }

            }else if(args.length == 2){
                // A spawn is only written for an existing arena that has none yet; an existing
                // spawn is never overwritten here.
                if(args[0].equalsIgnoreCase("setspawn")){

                    if(player.hasPermission("lobbyjump.admin")){

                        String arenaName = args[1];

                        if(LobbyJump.getPlugin().getFileManager().isArenaExists(arenaName)){
                            if(!LobbyJump.getPlugin().getFileManager().isArenaLocationExists(arenaName)){
                                LobbyJump.getPlugin().getFileManager().setSpawnLocationToArena(player, arenaName);
                                player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Du hast den Spawn für die Arena §e" + arenaName + " §6gesetzt");
                            }else
                                player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cFür die Arena §e" + arenaName + " §cexestiert bereits eine Spawn Location");
                        }else
                            player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDie Arena §e" + arenaName+ " §cexestiert nicht");
                    }else{
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu hast keine Rechte für diesen Command");
                    }
                    return true;
                }
                // Same rules as setspawn, applied to the height below which players are teleported
                // back.
                if(args[0].equalsIgnoreCase("setHight")){
                    if(player.hasPermission("lobbyjump.admin")){

                        String arenaName = args[1];

                        if(LobbyJump.getPlugin().getFileManager().isArenaExists(arenaName)){
                            if(!LobbyJump.getPlugin().getFileManager().isTeleporterHightExists(arenaName)){
                                LobbyJump.getPlugin().getFileManager().setTeleporterHight(player, arenaName);
                                player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Du hast die Teleporter höhe für die Arena §e" + arenaName + " §6gesetzt");
                            }else
                                player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cFür die Arena §e" + arenaName + " §cexestiert bereits eine Hight Location");
                        }else
                            player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDie Arena §e" + arenaName+ " §cexestiert nicht");
                    }else{
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu hast keine Rechte für diesen Command");
                    }
                    return true;
                }

            }else if(args.length == 3){

                // The item id is passed on as the raw string argument, without checks here.
                if(args[0].equalsIgnoreCase("create")){

                    if(player.hasPermission("lobbyjump.admin")){

                        String arenaName = args[1];
                        String itemID = args[2];

                        if(!LobbyJump.getPlugin().getFileManager().isArenaExists(arenaName)){

                            LobbyJump.getPlugin().getFileManager().addArena(arenaName, itemID);
                            player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§6Du hast die Arena §e" + arenaName + " §6mit der ItemID §e" + itemID + " §6erstellt");

                        }else{
                            player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDie Arena §e" + arenaName + " §cexestiert bereits");
                            // Appends the literal text "1,2,3" to the name, so an arena "Jump"
                            // suggests "Jump1,2,3".
                            player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cVorschläge§7: §e" + arenaName + "1,2,3");
                        }
                    }else
                        player.sendMessage(LobbyJump.getPlugin().getPrefix() + "§cDu hast keine Rechte für diesen Command");
                    return true;
                }
            }
        }
        // Returning false makes Bukkit show the command's usage text, which happens for console
        // senders, unknown subcommands and wrong argument counts.
        return false;
    }

    /**
     * Builds the help text as one message with newline separators, so each entry shows as its own
     * chat line.
     */
    private String getCommands() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("§7§m-----------------------------------");
        stringBuilder.append("\n§e/LobbyJump create <MapName> <ItemID> §7- erstelle eine Map");
        stringBuilder.append("\n§e/LobbyJump setSpawn <MapName> §7- erstellt den anfangsspawn");
        stringBuilder.append("\n§e/LobbyJump setHight <MapName> §7- Setzte die höhe ab wann ein Spieler geporter wird");
        stringBuilder.append("\n§e/LobbyJump maps §7- öffnet dir das LobbyJump Map Inventar");
        stringBuilder.append("\n§e/LobbyJump leave §7- Lefte aus einer Arena");
        stringBuilder.append("\n§7§m-----------------------------------");

        return stringBuilder.toString();
    }
}
