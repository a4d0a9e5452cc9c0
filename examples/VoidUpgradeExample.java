import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plays the server through the Bukkit stand-in: a sneaking player upgrades a full chest, then a
 * hopper feeds it for two seconds.
 */
public class VoidUpgradeExample {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = server.createWorld();
        JavaPlugin plugin = server.loadPlugin();
        ItemStack upgrade = server.getRecipe(new NamespacedKey(plugin, "void_upgrade")).getResult();

        Block chest = world.getBlockAt(0, 64, 0);
        chest.setType(Material.CHEST);
        // Fills all 27 slots with 64 stone, so nothing the hopper holds can fit into the chest.
        for (int slot = 0; slot < 27; slot++) ((Container) chest.getState()).getInventory().setItem(slot, new ItemStack(Material.STONE, 64));
        Block hopper = chest.getRelative(BlockFace.UP);
        hopper.setType(Material.HOPPER); // it faces down, into the chest
        Inventory hopperItems = ((Container) hopper.getState()).getInventory();
        hopperItems.setItem(0, new ItemStack(Material.STONE, 10));

        Player player = new Player();
        player.setSneaking(true);
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, upgrade, chest, BlockFace.UP));
        // No tick has run yet, so the hopper still holds all ten here.
        System.out.println("Player was told " + player.messages + "; hopper holds " + hopperItems.getItem(0).getAmount());
        for (int tick = 0; tick < 40; tick++) server.tick();
        System.out.println("After 40 ticks: hopper holds " + hopperItems.getItem(0).getAmount() + ", particle spawns " + world.particles.size());
        server.getPluginManager().disablePlugin(plugin);
    }
}
