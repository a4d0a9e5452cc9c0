/** Bukkit API stand-in. */
package org.bukkit.event.world;

import org.bukkit.Chunk;

public class ChunkLoadEvent {
    private Chunk chunk;
    /**
     * Discards newChunk, unlike Bukkit.
     */
    public ChunkLoadEvent(Chunk chunk, boolean newChunk) { this.chunk = chunk; }
    public Chunk getChunk() { return chunk; }
}
