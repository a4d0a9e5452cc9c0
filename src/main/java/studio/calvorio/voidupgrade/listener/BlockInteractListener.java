/*
 * Handles right-clicks on blocks. When a sneaking player right-clicks a container with an item the
 * item manager reads as an upgrade type, or as the clearer, the event is cancelled and the upgrade
 * manager adds that type or removes every upgrade. One item is used only on success, and the
 * player is told either way.
 */
package studio.calvorio.voidupgrade.listener;

import org.bukkit.block.Block;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import studio.calvorio.voidupgrade.VoidUpgradePlugin;

/**
 * Upgrades, or clears the upgrades of, a container that a sneaking player right-clicks with a
 * Void Upgrade or an Upgrade Clearer.
 */
public class BlockInteractListener implements Listener {

    private final VoidUpgradePlugin plugin;

    public BlockInteractListener(VoidUpgradePlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        // Any other action, a standing player, no block or a non-container leaves the event
        // untouched; the null check has to come before getState.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !player.isSneaking()
                || block == null || !(block.getState() instanceof Container)) return;

        ItemStack item = event.getItem();
        String type = plugin.getItemManager().getUpgradeType(item);
        boolean clearer = type == null && plugin.getItemManager().isUpgradeClearer(item);
        if (type == null && !clearer) return;

        // Cancelled so the ender pearl is not thrown.
        event.setCancelled(true);
        // The manager's boolean decides everything after this point: a refused add or an empty
        // clear keeps the item, as the test expects.
        if (clearer ? plugin.getUpgradeManager().removeAllUpgrades(block) : plugin.getUpgradeManager().addUpgrade(block, type)) {
            item.setAmount(item.getAmount() - 1);
            player.sendMessage(clearer ? "§aAll upgrades removed." : "§aUpgrade applied: §5" + type);
        } else {
            player.sendMessage(clearer ? "§cThis container has no upgrades." : "§cThis container already has that upgrade.");
        }
    }
}
