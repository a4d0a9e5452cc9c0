/** Bukkit API stand-in. */
package org.bukkit.persistence;

public final class PersistentDataType<P, C> {
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);
    public static final PersistentDataType<Byte, Byte> BYTE = new PersistentDataType<>(Byte.class);
    final Class<C> type;
    private PersistentDataType(Class<C> type) { this.type = type; }
}
