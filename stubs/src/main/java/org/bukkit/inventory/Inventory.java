/* Stand-in for Bukkit's Inventory (see README.md). */
package org.bukkit.inventory;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    /**
     * Any size is accepted here; Bukkit requires a multiple of nine.
     */
    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
