/** Bukkit API stand-in. */
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
    private Player player;
    private Action action;
    private ItemStack item;
    private Block clickedBlock;
    private boolean cancelled;
    /**
     * Ignores clickedFace, unlike Bukkit.
     */
    public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
        this.player = player; this.action = action; this.item = item; this.clickedBlock = clickedBlock;
    }
    public Player getPlayer() { return player; }
    public Action getAction() { return action; }
    public ItemStack getItem() { return item; }
    public Block getClickedBlock() { return clickedBlock; }
    public boolean isCancelled() { return cancelled; }
    /**
     * Just a flag; Bukkit's also denies block and item use.
     */
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
