/*
 * Clears a leaving player's arena state. The arena method's player-to-arena map is keyed by arena
 * name and holds player names as values, so the arena is found by scanning keys for the player's
 * name. Once found, the arena entry and the player's UUID-keyed entries in the item, location,
 * checkpoint and winner maps are removed.
 */
package de.solvivel.lobbyjump.listener;

import de.solvivel.lobbyjump.LobbyJump;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	@EventHandler
	public void onPlayerQuit(final PlayerQuitEvent event) {
		// containsValue is a quick pre-check, so players in no arena never reach the key scan and
		// none of the UUID-keyed maps are touched.
		if (LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().containsValue(event.getPlayer().getName())) {
			for (String arenas : LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().keySet()) {
				if (event.getPlayer().getName()
						.equals(LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().get(arenas))) {
					final Player player = event.getPlayer();

					// Only the first arena holding this name is cleared, because the loop breaks
					// right after the removals.
					LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().remove(arenas);
					LobbyJump.getPlugin().getArenaMethod().getPlayerItems().remove(player.getUniqueId());
					LobbyJump.getPlugin().getArenaMethod().getPlayerLocation().remove(player.getUniqueId());
					LobbyJump.getPlugin().getArenaMethod().getPlayerCheckpoint().remove(player.getUniqueId());
					LobbyJump.getPlugin().getArenaMethod().getWinner().remove(player.getUniqueId());
					// the key set must not be iterated further after removing from the map
					break;
				}
			}
		}
		return;
	}
}
