// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final int typeId;
    private ItemMeta meta;

    public ItemStack(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    /** A new, empty meta while none is set. */
    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    @Override
    public String toString() {
        return typeId + (meta == null ? "" : " " + meta.getDisplayName() + " " + meta.getLore());
    }
}
