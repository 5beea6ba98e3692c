// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.inventory;

public class Inventory {

    private final String title;
    protected final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** A copy of the slots, holding the same items. */
    public ItemStack[] getContents() {
        return items.clone();
    }
}
