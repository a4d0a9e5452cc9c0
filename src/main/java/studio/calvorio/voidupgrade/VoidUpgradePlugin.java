/*
 * Bootstraps the plugin when the server enables it. It stores a static self-reference, builds the
 * item and upgrade managers, and registers two event listeners. On shutdown it asks the upgrade
 * manager to stop its work, and other classes reach the managers through the getters.
 */
package studio.calvorio.voidupgrade;

import org.bukkit.plugin.java.JavaPlugin;

import studio.calvorio.voidupgrade.item.ItemManager;
import studio.calvorio.voidupgrade.listener.BlockInteractListener;
import studio.calvorio.voidupgrade.listener.ChunkListener;
import studio.calvorio.voidupgrade.upgrade.UpgradeManager;

/**
 * Main plugin entry point.
 * Initializes managers and registers event listeners.
 */
public class VoidUpgradePlugin extends JavaPlugin {

    /**
     * Set in onEnable, so getInstance returns null until the server has enabled the plugin.
     */
    private static VoidUpgradePlugin instance;
    private ItemManager itemManager;
    private UpgradeManager upgradeManager;

    @Override
    public void onEnable() {
        instance = this;

        // Initialize managers
        this.itemManager = new ItemManager(this);
        // Both managers are built before the listeners are registered below, so both getters are
        // non-null by the time any listener is added.
        this.upgradeManager = new UpgradeManager(this);

        // Register listeners
        getServer().getPluginManager().registerEvents(new BlockInteractListener(this), this);
        getServer().getPluginManager().registerEvents(new ChunkListener(this), this);

        getLogger().info("VoidUpgrade has been enabled!");
    }

    @Override
    public void onDisable() {
        // Guards the case where onEnable stopped before the upgrade manager was created.
        if (upgradeManager != null) {
            upgradeManager.onDisable();
        }
        getLogger().info("VoidUpgrade has been disabled!");
    }

    public static VoidUpgradePlugin getInstance() {
        return instance;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public UpgradeManager getUpgradeManager() {
        return upgradeManager;
    }
}
