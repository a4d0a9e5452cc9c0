/*
 * Defines two custom items, a Void Upgrade ender pearl and an Upgrade Clearer redstone dust, and
 * their crafting recipes, all built once in the constructor. Each item is tagged in its persistent
 * data container under a plugin-namespaced key. The two query methods identify items by those tags
 * rather than by display name or lore. Callers receive clones of the stored templates.
 */
package studio.calvorio.voidupgrade.item;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

import studio.calvorio.voidupgrade.VoidUpgradePlugin;

/**
 * Manages custom items and recipes for the plugin.
 */
public class ItemManager {

    private final VoidUpgradePlugin plugin;
    /**
     * Holds the upgrade type string; the Void Upgrade stores VOID here, which getUpgradeType hands
     * back to callers.
     */
    private final NamespacedKey upgradeKey;
    /**
     * Only the presence of a byte under this key marks a clearer; the stored value 1 is not read
     * by isUpgradeClearer.
     */
    private final NamespacedKey clearerKey;
    
    private ItemStack voidUpgradeItem;
    private ItemStack upgradeClearerItem;

    public ItemManager(VoidUpgradePlugin plugin) {
        this.plugin = plugin;
        this.upgradeKey = new NamespacedKey(plugin, "upgrade_type");
        this.clearerKey = new NamespacedKey(plugin, "upgrade_clearer");
        
        // Items must exist before registerRecipes runs, because each recipe is constructed with
        // its item as the result.
        createItems();
        registerRecipes();
    }

    private void createItems() {
        // Void Upgrade Item
        voidUpgradeItem = new ItemStack(Material.ENDER_PEARL);
        ItemMeta voidMeta = voidUpgradeItem.getItemMeta();
        if (voidMeta != null) {
            voidMeta.setDisplayName("§5§lVoid Upgrade");
            voidMeta.setLore(List.of(
                    "§7Shift-Right-Click on a container",
                    "§7to upgrade it. Voids excess items",
                    "§7when full."
            ));
            // The tag, not the purple name, is what getUpgradeType reads, so an ordinary ender
            // pearl renamed the same way is not treated as an upgrade.
            voidMeta.getPersistentDataContainer().set(upgradeKey, PersistentDataType.STRING, "VOID");
            voidUpgradeItem.setItemMeta(voidMeta);
        }

        // Upgrade Clearer
        upgradeClearerItem = new ItemStack(Material.REDSTONE);
        ItemMeta clearMeta = upgradeClearerItem.getItemMeta();
        if (clearMeta != null) {
            clearMeta.setDisplayName("§c§lUpgrade Clearer");
            clearMeta.setLore(List.of(
                    "§7Shift-Right-Click on an upgraded",
                    "§7container to remove all upgrades."
            ));
            clearMeta.getPersistentDataContainer().set(clearerKey, PersistentDataType.BYTE, (byte) 1);
            upgradeClearerItem.setItemMeta(clearMeta);
        }
    }

    private void registerRecipes() {
        // Void Upgrade Recipe
        NamespacedKey recipeKeyVoid = new NamespacedKey(plugin, "void_upgrade");
        ShapedRecipe voidRecipe = new ShapedRecipe(recipeKeyVoid, voidUpgradeItem);
        // Eight obsidian surround one ender pearl in a full 3x3 grid; the clearer below uses eight
        // redstone around a stick.
        voidRecipe.shape(
                "OOO",
                "OEO",
                "OOO"
        );
        voidRecipe.setIngredient('O', new RecipeChoice.MaterialChoice(Material.OBSIDIAN));
        voidRecipe.setIngredient('E', new RecipeChoice.MaterialChoice(Material.ENDER_PEARL));
        plugin.getServer().addRecipe(voidRecipe);

        // Upgrade Clearer Recipe
        NamespacedKey recipeKeyClear = new NamespacedKey(plugin, "upgrade_clearer");
        ShapedRecipe clearRecipe = new ShapedRecipe(recipeKeyClear, upgradeClearerItem);
        clearRecipe.shape(
                "RRR",
                "RSR",
                "RRR"
        );
        clearRecipe.setIngredient('R', new RecipeChoice.MaterialChoice(Material.REDSTONE));
        clearRecipe.setIngredient('S', new RecipeChoice.MaterialChoice(Material.STICK));
        plugin.getServer().addRecipe(clearRecipe);
    }

    public ItemStack getVoidUpgradeItem() {
        // Returns a copy so callers that change its amount or meta leave the stored template
        // untouched.
        return voidUpgradeItem.clone();
    }

    public ItemStack getUpgradeClearerItem() {
        return upgradeClearerItem.clone();
    }

    public String getUpgradeType(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return null;
        // Returns null for items without the tag, for example vanilla ender pearls; otherwise the
        // stored string such as VOID.
        return item.getItemMeta().getPersistentDataContainer().get(upgradeKey, PersistentDataType.STRING);
    }

    public boolean isUpgradeClearer(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        // Checks presence with the BYTE type only, so the value stored does not matter.
        return item.getItemMeta().getPersistentDataContainer().has(clearerKey, PersistentDataType.BYTE);
    }
}
