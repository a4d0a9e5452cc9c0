/** Bukkit API stand-in. */
package org.bukkit.block;

public class Hopper extends Container {
    Hopper(Block block) { super(block); }
}
