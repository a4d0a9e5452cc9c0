/** Bukkit API stand-in. */
package org.bukkit.inventory;

public class Inventory {
    private ItemStack[] items;
    public Inventory(int size) { items = new ItemStack[size]; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.getAmount() < 1 ? null : item; }
}
