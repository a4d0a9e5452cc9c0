/** Bukkit API stand-in. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Container extends TileState {
    Container(Block block) { super(block); }
    public Inventory getInventory() { return block.inventory; }
}
