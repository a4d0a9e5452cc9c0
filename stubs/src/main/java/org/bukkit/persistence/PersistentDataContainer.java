/** Bukkit API stand-in. */
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private Map<NamespacedKey, Object> values = new HashMap<>();
    public PersistentDataContainer() {}
    public PersistentDataContainer(PersistentDataContainer copy) { values.putAll(copy.values); }
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { values.put(key, value); }
    /**
     * A value of another type gives null here, where Bukkit throws IllegalArgumentException.
     */
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return type.type.isInstance(values.get(key)) ? type.type.cast(values.get(key)) : null; }
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) { return get(key, type) != null; }
    public void remove(NamespacedKey key) { values.remove(key); }
    public boolean equals(Object o) { return o instanceof PersistentDataContainer c && c.values.equals(values); }
    public int hashCode() { return values.hashCode(); }
}
