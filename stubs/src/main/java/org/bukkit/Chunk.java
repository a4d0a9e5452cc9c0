/** Bukkit API stand-in. */
package org.bukkit;

import org.bukkit.block.*;
import org.bukkit.event.world.*;

public class Chunk {
    private World world;
    private boolean loaded = true;
    Chunk(World world) { this.world = world; }
    public boolean isLoaded() { return loaded; }
    /**
     * Finds only blocks fetched earlier through getBlockAt, unlike a real chunk.
     */
    public BlockState[] getTileEntities() { return world.blocks.values().stream().filter(b -> b.getLocation().getChunk() == this).map(Block::getState).filter(s -> s instanceof TileState).toArray(BlockState[]::new); }
    public void load() { loaded = true; world.server.getPluginManager().callEvent(new ChunkLoadEvent(this, false)); }
    public void unload() { world.server.getPluginManager().callEvent(new ChunkUnloadEvent(this)); loaded = false; }
}
