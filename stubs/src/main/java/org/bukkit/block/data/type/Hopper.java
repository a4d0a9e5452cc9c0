/** Bukkit API stand-in. */
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public class Hopper extends BlockData {
    private BlockFace facing = BlockFace.DOWN;
    public BlockFace getFacing() { return facing; }
    /**
     * Takes any face here, while Bukkit rejects a face that a hopper cannot point to.
     */
    public void setFacing(BlockFace facing) { this.facing = facing; }
}
