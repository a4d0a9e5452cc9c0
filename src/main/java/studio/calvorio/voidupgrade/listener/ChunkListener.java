/*
 * Keeps the upgrade manager's tracked blocks in step with loaded chunks. The constructor tracks
 * tile entities in chunks that are already loaded. Each chunk load tracks that chunk's tile
 * entities, and each unload untracks them.
 */
package studio.calvorio.voidupgrade.listener;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

import studio.calvorio.voidupgrade.VoidUpgradePlugin;

/**
 * Tracks upgraded containers as their chunks load, and untracks them as they unload.
 */
public class ChunkListener implements Listener {

    private final VoidUpgradePlugin plugin;

    public ChunkListener(VoidUpgradePlugin plugin) {
        this.plugin = plugin;
        // Chunks loaded before the plugin was enabled fire no load event.
        for (World world : plugin.getServer().getWorlds()) {
            for (Chunk chunk : world.getLoadedChunks()) {
                track(chunk);
            }
        }
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        track(event.getChunk());
    }

    @EventHandler
    public void onChunkUnload(ChunkUnloadEvent event) {
        // Every tile entity's block is passed, upgraded or not, with no filtering here; the test
        // expects voiding to stop while the chunk is unloaded.
        for (BlockState state : event.getChunk().getTileEntities()) {
            plugin.getUpgradeManager().untrackBlock(state.getBlock());
        }
    }

    private void track(Chunk chunk) {
        for (BlockState state : chunk.getTileEntities()) {
            plugin.getUpgradeManager().trackBlock(state.getBlock());
        }
    }
}
