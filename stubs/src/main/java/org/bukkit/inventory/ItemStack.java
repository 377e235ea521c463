/* Stand-in for Bukkit's ItemStack (see README.md). */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private short durability;
    private ItemMeta meta = new ItemMeta();

    /** The 1.8 numeric item id. */
    public ItemStack(int id) {
        this(Material.getMaterial(id));
    }

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /**
     * Hands out the stored meta itself, not a copy as Bukkit does, so edits apply even without
     * setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return type + (durability == 0 ? "" : ":" + durability) + " " + meta.getDisplayName() + " " + meta.getLore();
    }
}
