/* Stand-in for Bukkit's Material, with the 1.8 numeric ids of the items the plug-in uses (see README.md). */
package org.bukkit;

public enum Material {
    CHEST(54), STAINED_GLASS_PANE(160), BARRIER(166), DIAMOND(264), STONE_PICKAXE(274);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with that id, or null. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
