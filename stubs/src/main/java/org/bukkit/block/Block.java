/** Bukkit API stand-in. */
package org.bukkit.block;

import static org.bukkit.Material.*;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;
import org.bukkit.persistence.PersistentDataContainer;

public class Block {
    private World world;
    private int x, y, z;
    private Material type = AIR;
    private BlockData data = new BlockData();
    Inventory inventory;
    PersistentDataContainer tags = new PersistentDataContainer();
    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public Material getType() { return type; }
    public void setType(Material type) {
        this.type = type;
        inventory = type == CHEST ? new Inventory(27) : type == HOPPER ? new Inventory(5) : null;
        // Only hoppers get directional data here, though Bukkit's chest data has a facing too.
        data = type == HOPPER ? new org.bukkit.block.data.type.Hopper() : new BlockData();
        tags = new PersistentDataContainer();
    }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ()); }
    public BlockData getBlockData() { return data; }
    public BlockState getState() { return type == HOPPER ? new Hopper(this) : type == CHEST ? new Container(this) : new BlockState(this); }
}
