/** Bukkit API stand-in. */
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private PersistentDataContainer data;
    public ItemMeta() { data = new PersistentDataContainer(); }
    public ItemMeta(ItemMeta copy) { displayName = copy.displayName; lore = copy.lore; data = new PersistentDataContainer(copy.data); }
    public void setDisplayName(String name) { displayName = name; }
    /**
     * Keeps the given list itself, shared with copies, while Bukkit stores its own copy.
     */
    public void setLore(List<String> lore) { this.lore = lore; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public boolean equals(Object o) { return o instanceof ItemMeta m && Objects.equals(m.displayName, displayName) && Objects.equals(m.lore, lore) && m.data.equals(data); }
    public int hashCode() { return data.hashCode(); }
}
