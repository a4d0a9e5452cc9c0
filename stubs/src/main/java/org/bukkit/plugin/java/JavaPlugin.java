/** Bukkit API stand-in. */
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public String getName() { return name; }
    /**
     * Gives a plain logger named by the plugin, while Bukkit's logger prefixes each message with
     * the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(name); }
}
