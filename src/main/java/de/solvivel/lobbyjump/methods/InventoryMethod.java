/*
 * Builds a 27-slot menu titled LobbyJump with one item per map in the arena method's maps list and
 * opens it for the player. Each item takes its material from the map's numeric item ID, and its
 * lore shows the arena's occupant read from the player-to-arena map.
 */
package de.solvivel.lobbyjump.methods;

import de.solvivel.lobbyjump.LobbyJump;
import de.solvivel.lobbyjump.methods.arena.MapImportDataMethod;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryMethod {
	
	@SuppressWarnings("deprecation")
	public void loadArenaInventory(Player player) {
		Inventory arenaInv = Bukkit.createInventory(null, 27, "LobbyJump");
		// Slot i mirrors map index i, so the menu order follows the maps list.
		for (int i = 0; i<LobbyJump.getPlugin().getArenaMethod().getMaps().size(); i++) {
			MapImportDataMethod arena = LobbyJump.getPlugin().getArenaMethod().getMaps().get(i);
			String id = arena.getItemID();
			// A non-numeric item ID throws NumberFormatException and stops the menu build.
			Integer itemID = Integer.parseInt(id);
			ItemStack item = new ItemStack(itemID);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§7>> §e"+arena.getArenaName());
			meta.addItemFlags(new ItemFlag[]{ItemFlag.HIDE_ATTRIBUTES});
			
			List<String> lores = new ArrayList<>();
			// The lookup uses the same arena-name keys that PlayerQuitListener removes, so a
			// departed player's arena shows the unoccupied lore.
			String playername = LobbyJump.getPlugin().getArenaMethod().getPlayerToArena().get(arena.getArenaName());
			if (playername != null) {
				lores.add("§7Besetzt von §e"+playername);
			} else {
				lores.add("§7besetzt von §eniemanden");
			}
			meta.setLore(lores);
			item.setItemMeta(meta);
			arenaInv.setItem(i, item);
			player.openInventory(arenaInv);
		}

	}
}
