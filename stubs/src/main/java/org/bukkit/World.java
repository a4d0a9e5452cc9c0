/** Bukkit API stand-in. */
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    final Server server;
    final Map<List<Integer>, Block> blocks = new HashMap<>();
    private Map<List<Integer>, Chunk> chunks = new HashMap<>();
    /** (S) The locations particles were spawned at, in order. */
    public final List<Location> particles = new ArrayList<>();
    World(Server server) { this.server = server; }
    public Block getBlockAt(int x, int y, int z) { getChunkAt(x >> 4, z >> 4); return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z)); }
    public Chunk getChunkAt(int x, int z) { return chunks.computeIfAbsent(List.of(x, z), k -> new Chunk(this)); }
    public Chunk[] getLoadedChunks() { return chunks.values().stream().filter(Chunk::isLoaded).toArray(Chunk[]::new); }
    /**
     * Records only the location and ignores the particle, count, offsets and speed.
     */
    public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz, double extra) { particles.add(location); }
}
