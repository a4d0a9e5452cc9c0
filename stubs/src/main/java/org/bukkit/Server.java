/** Bukkit API stand-in. */
package org.bukkit;

import java.lang.reflect.Field;
import java.util.*;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private PluginManager pluginManager = new PluginManager();
    private Map<NamespacedKey, ShapedRecipe> recipes = new HashMap<>();
    private List<World> worlds = new ArrayList<>();
    public PluginManager getPluginManager() { return pluginManager; }
    public void addRecipe(ShapedRecipe recipe) { recipes.put(recipe.getKey(), recipe); }
    public ShapedRecipe getRecipe(NamespacedKey key) { return recipes.get(key); }
    public List<World> getWorlds() { return worlds; }
    /** (S) Creates an empty world. */
    public World createWorld() { worlds.add(new World(this)); return worlds.get(worlds.size() - 1); }
    /** (S) Creates and enables the plugin that plugin.yml on the class path names. */
    public JavaPlugin loadPlugin() throws Exception {
        Properties yml = new Properties();
        try (var in = Server.class.getResourceAsStream("/plugin.yml")) { yml.load(in); }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        // by reflection, so the stand-in adds no member to the API
        for (Field field : JavaPlugin.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(plugin, field.getType() == Server.class ? this : yml.getProperty("name"));
        }
        plugin.onEnable();
        return plugin;
    }
    /** (S) One game tick: calls the handlers that take a Server, as BukkitRunnable registers. */
    public void tick() { pluginManager.callEvent(this); }
}
