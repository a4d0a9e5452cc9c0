/** Bukkit API stand-in. */
package org.bukkit;

public enum Material {
    AIR, STONE, CHEST, HOPPER, OBSIDIAN, ENDER_PEARL, REDSTONE, STICK;
    public boolean isAir() { return this == AIR; }
    public int getMaxStackSize() { return this == ENDER_PEARL ? 16 : 64; }
}
