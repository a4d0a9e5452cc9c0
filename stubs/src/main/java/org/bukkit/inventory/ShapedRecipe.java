/** Bukkit API stand-in. */
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
    private NamespacedKey key;
    private ItemStack result;
    private String[] shape;
    private Map<Character, RecipeChoice> choices = new HashMap<>();
    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result.clone(); }
    /**
     * Skips Bukkit's row checks and keeps ingredients not in the shape.
     */
    public ShapedRecipe shape(String... shape) { this.shape = shape; return this; }
    public ShapedRecipe setIngredient(char key, RecipeChoice choice) { choices.put(key, choice); return this; }
    public NamespacedKey getKey() { return key; }
    public ItemStack getResult() { return result.clone(); }
    public String[] getShape() { return shape; }
    public Map<Character, RecipeChoice> getChoiceMap() { return choices; }
}
