/** Bukkit API stand-in. */
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public final class NamespacedKey {
    private String id;
    /**
     * Skips Bukkit's key character validation.
     */
    public NamespacedKey(JavaPlugin plugin, String key) { id = plugin.getName().toLowerCase() + ":" + key; }
    public boolean equals(Object o) { return o instanceof NamespacedKey k && k.id.equals(id); }
    public int hashCode() { return id.hashCode(); }
}
