// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public void setContents(ItemStack[] contents) {
        clear();
        System.arraycopy(contents, 0, items, 0, contents.length);
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
