/** Bukkit API stand-in. */
package org.bukkit.block;

import org.bukkit.persistence.PersistentDataContainer;

public class TileState extends BlockState {
    private PersistentDataContainer data;
    TileState(Block block) { super(block); data = new PersistentDataContainer(block.tags); }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    /**
     * Returns nothing and writes back only the tags, unlike Bukkit's update, which returns a
     * boolean.
     */
    public void update() { block.tags = new PersistentDataContainer(data); }
}
