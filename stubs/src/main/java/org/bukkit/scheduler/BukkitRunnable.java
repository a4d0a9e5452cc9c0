/** Bukkit API stand-in. */
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;
    /**
     * Only sets a flag; Bukkit's throws if unscheduled.
     */
    public void cancel() { cancelled = true; }
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        long[] wait = {delay};
        plugin.getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onTick(Server server) {
                if (!cancelled && --wait[0] <= 0) { wait[0] = period; run(); }
            }
        }, plugin);
    }
}
