/** Bukkit API stand-in. */
package org.bukkit.block;

public class BlockState {
    final Block block;
    BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
}
