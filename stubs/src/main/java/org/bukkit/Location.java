/** Bukkit API stand-in. */
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private World world;
    /**
     * Has no yaw or pitch, which Bukkit's Location carries and compares in equals.
     */
    private double x, y, z;
    public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Chunk getChunk() { return world.getChunkAt((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }
    public boolean isWorldLoaded() { return world != null; }
    public Location clone() { return new Location(world, x, y, z); }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
    public boolean equals(Object o) { return o instanceof Location l && l.world == world && l.x == x && l.y == y && l.z == z; }
    public int hashCode() { return Double.hashCode(x + 31 * y + 961 * z); }
}
