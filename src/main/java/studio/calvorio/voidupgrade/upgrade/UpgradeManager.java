/*
 * Records which upgrades each block has and runs two repeating server tasks on upgraded blocks.
 * Upgrades live in each tile entity's persistent data as one comma-separated string, so they
 * survive restarts. An in-memory set of block locations decides which blocks the tasks visit, and
 * addUpgrade, removeAllUpgrades, trackBlock and untrackBlock keep that set in step with the stored
 * data. One task shows portal particles, the other voids items from hoppers feeding a tracked
 * container once it is full; both start in the constructor and stop in onDisable.
 */
package studio.calvorio.voidupgrade.upgrade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.TileState;
import org.bukkit.block.data.type.Hopper;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;

import studio.calvorio.voidupgrade.VoidUpgradePlugin;

/**
 * Manages the state of upgraded blocks and active tasks (particles/hopper drains).
 */
public class UpgradeManager {

    private final VoidUpgradePlugin plugin;
    private final NamespacedKey upgradesKey;
    
    // Locations of upgraded blocks that the repeating tasks act on
    private final Set<Location> activeUpgradedBlocks = new HashSet<>();
    
    private BukkitRunnable particleTask;
    private BukkitRunnable hopperDrainTask;

    public UpgradeManager(VoidUpgradePlugin plugin) {
        this.plugin = plugin;
        this.upgradesKey = new NamespacedKey(plugin, "applied_upgrades");
        
        startParticleTask();
        startHopperDrainTask();
    }

    public void onDisable() {
        if (particleTask != null) particleTask.cancel();
        if (hopperDrainTask != null) hopperDrainTask.cancel();
        activeUpgradedBlocks.clear();
    }

    public boolean hasUpgrade(Block block, String upgradeType) {
        if (!(block.getState() instanceof TileState tileState)) return false;
        
        String upgradesStr = tileState.getPersistentDataContainer().get(upgradesKey, PersistentDataType.STRING);
        if (upgradesStr == null || upgradesStr.isEmpty()) return false;
        
        // Exact, case-sensitive match: stored VOID splits to [VOID], so a query for VOID is true
        // and for void is false.
        List<String> upgrades = Arrays.asList(upgradesStr.split(","));
        return upgrades.contains(upgradeType);
    }

    /**
     * Adds an upgrade to a block. Returns true if successful, false if it already had the upgrade.
     */
    public boolean addUpgrade(Block block, String upgradeType) {
        if (!(block.getState() instanceof TileState tileState)) return false;

        String upgradesStr = tileState.getPersistentDataContainer().get(upgradesKey, PersistentDataType.STRING);
        // An absent or empty string starts a fresh list; the split is copied into an ArrayList
        // because Arrays.asList gives a fixed-size view that rejects add.
        List<String> upgrades = upgradesStr != null && !upgradesStr.isEmpty() 
                ? new ArrayList<>(Arrays.asList(upgradesStr.split(","))) 
                : new ArrayList<>();

        if (upgrades.contains(upgradeType)) return false;

        upgrades.add(upgradeType);
        // Example: a block storing VOID that gets type X stores VOID,X. update writes the state
        // snapshot back to the world; without it the change stays on this copy only.
        tileState.getPersistentDataContainer().set(upgradesKey, PersistentDataType.STRING, String.join(",", upgrades));
        tileState.update();

        // Any upgrade type adds the block to the set, whereas trackBlock re-adds only blocks
        // carrying VOID.
        activeUpgradedBlocks.add(block.getLocation());
        return true;
    }

    /**
     * Removes all upgrades from a block. Returns true if any were removed.
     */
    public boolean removeAllUpgrades(Block block) {
        if (!(block.getState() instanceof TileState tileState)) return false;

        if (!tileState.getPersistentDataContainer().has(upgradesKey, PersistentDataType.STRING)) {
            return false;
        }

        tileState.getPersistentDataContainer().remove(upgradesKey);
        tileState.update();

        activeUpgradedBlocks.remove(block.getLocation());
        return true;
    }

    public Set<String> getUpgrades(Block block) {
        if (!(block.getState() instanceof TileState tileState)) return new HashSet<>();
        String upgradesStr = tileState.getPersistentDataContainer().get(upgradesKey, PersistentDataType.STRING);
        if (upgradesStr == null || upgradesStr.isEmpty()) return new HashSet<>();
        return new HashSet<>(Arrays.asList(upgradesStr.split(",")));
    }

    /**
     * Re-adds a block whose stored data carries VOID but which is absent from the in-memory set,
     * as after a restart, since the set starts empty.
     */
    public void trackBlock(Block block) {
        if (hasUpgrade(block, "VOID")) {
            activeUpgradedBlocks.add(block.getLocation());
        }
    }

    public void untrackBlock(Block block) {
        activeUpgradedBlocks.remove(block.getLocation());
    }

    private void startParticleTask() {
        this.particleTask = new BukkitRunnable() {
            @Override
            public void run() {
                // Cleanup unloaded chunks/blocks
                activeUpgradedBlocks.removeIf(loc -> !loc.isWorldLoaded() || !loc.getChunk().isLoaded());

                for (Location loc : activeUpgradedBlocks) {
                    Block block = loc.getBlock();
                    // Skips locations whose block is no longer a tile entity but keeps them in the
                    // set.
                    if (!(block.getState() instanceof TileState)) continue;

                    // Two particles around a point centred on the block and 0.8 up, spread 0.2 on
                    // each axis with speed 0.05.
                    loc.getWorld().spawnParticle(
                            Particle.PORTAL,
                            loc.clone().add(0.5, 0.8, 0.5),
                            2, 0.2, 0.2, 0.2, 0.05
                    );
                }
            }
        };
        // First run after 20 ticks (one second), then every 10 ticks (half a second).
        particleTask.runTaskTimer(plugin, 20L, 10L);
    }

    private void startHopperDrainTask() {
        this.hopperDrainTask = new BukkitRunnable() {
            @Override
            public void run() {
                BlockFace[] faces = {BlockFace.UP, BlockFace.DOWN, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST};

                for (Location loc : activeUpgradedBlocks) {
                    Block containerBlock = loc.getBlock();
                    if (!(containerBlock.getState() instanceof Container destContainer)) continue;

                    Inventory destInv = destContainer.getInventory();

                    for (BlockFace face : faces) {
                        Block adjacent = containerBlock.getRelative(face);
                        if (adjacent.getType() != Material.HOPPER) continue;

                        // Only hoppers facing into this container are drained
                        if (!(adjacent.getBlockData() instanceof Hopper hopperData)) continue;
                        // getFacing is the hopper's output direction: a hopper above the container
                        // facing DOWN has the container as that neighbour and is drained, while a
                        // side hopper facing DOWN feeds elsewhere and is skipped.
                        if (!adjacent.getRelative(hopperData.getFacing()).equals(containerBlock)) continue;

                        org.bukkit.block.Hopper hopperState = (org.bukkit.block.Hopper) adjacent.getState();
                        Inventory hopperInv = hopperState.getInventory();

                        // Void one item of the first stack that no longer fits into the container
                        for (int i = 0; i < hopperInv.getSize(); i++) {
                            ItemStack item = hopperInv.getItem(i);
                            if (item == null || item.getType().isAir()) continue;

                            // At most one item per hopper per run is removed, and only from a
                            // stack that fits finds no room for; stacks that still fit are left
                            // for the hopper to move normally.
                            if (!fits(destInv, item)) {
                                item.setAmount(item.getAmount() - 1);
                                hopperInv.setItem(i, item);
                                break;
                            }
                        }
                    }
                }
            }
        };
        // Starts after 8 ticks and repeats every 8, the same period as a hopper's normal transfer
        // cooldown.
        hopperDrainTask.runTaskTimer(plugin, 8L, 8L);
    }

    /**
     * True at the first empty slot or similar stack with at least one free place, since only one
     * item is voided at a time. Example: a slot of 63 of 64 cobblestone gives space 1 and fits,
     * while a full 64 does not.
     */
    private boolean fits(Inventory inv, ItemStack item) {
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack slot = inv.getItem(i);
            if (slot == null || slot.getType().isAir()) return true;
            if (slot.isSimilar(item)) {
                int space = slot.getMaxStackSize() - slot.getAmount();
                if (space >= 1) return true;
            }
        }
        return false;
    }
}
