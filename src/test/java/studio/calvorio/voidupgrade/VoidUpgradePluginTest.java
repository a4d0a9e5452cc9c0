package studio.calvorio.voidupgrade;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.junit.*;

/**
 * Runs the plugin as the server enables it, beside a full chest fed by a hopper above it.
 */
public class VoidUpgradePluginTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own server, world, blocks and
     * player.
     */
    private final Server server = new Server();
    private final World world = server.createWorld();
    private final Block chest = world.getBlockAt(0, 64, 0);
    private final Block hopper = chest.getRelative(BlockFace.UP);
    private final Player player = new Player();
    private VoidUpgradePlugin plugin;

    @Before
    public void setUp() throws Exception {
        // loadPlugin reads plugin.yml, builds the main class and calls onEnable before the chest
        // and hopper get their types.
        plugin = (VoidUpgradePlugin) server.loadPlugin();
        chest.setType(CHEST);
        for (int slot = 0; slot < 27; slot++) inventory(chest).setItem(slot, new ItemStack(STONE, 64));
        hopper.setType(HOPPER);
        inventory(hopper).setItem(0, new ItemStack(STONE, 10));
    }

    private static Inventory inventory(Block block) {
        return ((Container) block.getState()).getInventory();
    }

    /** Runs the ticks, then counts what is left in the hopper. */
    private int hopperAfter(int ticks) {
        // Ticks add up across calls in a test, so hopperAfter(8) then hopperAfter(12) reads the
        // count at tick 20.
        for (int tick = 0; tick < ticks; tick++) server.tick();
        return inventory(hopper).getItem(0).getAmount();
    }

    private static String describe(ShapedRecipe recipe, char... symbols) {
        // Gives e.g. "OOO OEO OOO [OBSIDIAN] [ENDER_PEARL]"; the cast assumes every choice is a
        // MaterialChoice.
        String text = String.join(" ", recipe.getShape());
        for (char symbol : symbols) text += " " + ((RecipeChoice.MaterialChoice) recipe.getChoiceMap().get(symbol)).getChoices();
        return text;
    }

    @Test
    public void registersRecipesWhoseResultsAreRecognised() {
        ShapedRecipe upgrade = server.getRecipe(new NamespacedKey(plugin, "void_upgrade"));
        ShapedRecipe clearer = server.getRecipe(new NamespacedKey(plugin, "upgrade_clearer"));
        assertEquals("OOO OEO OOO [OBSIDIAN] [ENDER_PEARL]", describe(upgrade, 'O', 'E'));
        assertEquals("RRR RSR RRR [REDSTONE] [STICK]", describe(clearer, 'R', 'S'));
        assertEquals("VOID", plugin.getItemManager().getUpgradeType(upgrade.getResult()));
        assertTrue(plugin.getItemManager().isUpgradeClearer(clearer.getResult()));
        assertNull(plugin.getItemManager().getUpgradeType(new ItemStack(ENDER_PEARL)));
    }

    @Test
    public void voidsOneItemEveryEightTicksUntilDisabled() {
        assertTrue(VoidUpgradePlugin.getInstance().getUpgradeManager().addUpgrade(chest, "VOID"));
        // Ten stone become 9 by tick 8 and 8 by tick 20, with one particle spawn at the chest
        // offset by (0.5, 0.8, 0.5).
        assertEquals(9, hopperAfter(8));
        assertEquals(8, hopperAfter(12));
        assertEquals(List.of(chest.getLocation().add(0.5, 0.8, 0.5)), world.particles);

        // After this, 40 more ticks must void nothing and spawn no particle, yet this
        // PluginManager only calls onDisable.
        server.getPluginManager().disablePlugin(plugin);
        assertEquals(8, hopperAfter(40));
        assertEquals(1, world.particles.size());
    }

    @Test
    public void keepsItemsThatFitOrThatNoVoidChestIsFed() {
        plugin.getUpgradeManager().addUpgrade(chest, "VOID");
        // A stack of 63 leaves room for one stone, so the chest is not full and the hopper keeps
        // all ten.
        inventory(chest).setItem(3, new ItemStack(STONE, 63));
        assertEquals("similar stack below its max", 10, hopperAfter(16));
        inventory(chest).setItem(3, null);
        assertEquals("empty slot", 10, hopperAfter(16));

        inventory(chest).setItem(3, new ItemStack(STONE, 64));
        ((org.bukkit.block.data.type.Hopper) hopper.getBlockData()).setFacing(BlockFace.NORTH);
        assertEquals("hopper facing elsewhere", 10, hopperAfter(16));
    }

    @Test
    public void sneakingRightClickAppliesAndClearsUpgrades() {
        ItemStack upgrade = plugin.getItemManager().getVoidUpgradeItem();
        ItemStack clearer = plugin.getItemManager().getUpgradeClearerItem();
        upgrade.setAmount(2);
        clearer.setAmount(2);

        assertFalse(click(upgrade, chest).isCancelled());

        player.setSneaking(true);
        assertTrue(click(upgrade, chest).isCancelled());
        assertEquals(Set.of("VOID"), plugin.getUpgradeManager().getUpgrades(chest));
        click(upgrade, chest);
        assertEquals("taken once, not when refused", 1, upgrade.getAmount());
        click(clearer, chest);
        assertFalse(plugin.getUpgradeManager().hasUpgrade(chest, "VOID"));
        click(clearer, chest);
        assertEquals("taken once, not when refused", 1, clearer.getAmount());
        // Four distinct messages: applied, already has it, all removed, none to remove.
        assertEquals(4, Set.copyOf(player.messages).size());

        assertFalse("not a container", click(upgrade, world.getBlockAt(5, 64, 5)).isCancelled());
    }

    private PlayerInteractEvent click(ItemStack item, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, block, BlockFace.UP);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    public void upgradeOutlivesRestartAndChunkReload() throws Exception {
        plugin.getUpgradeManager().addUpgrade(chest, "VOID");
        // Disabling then loading builds a new plugin instance; the upgrade must survive into it,
        // while the plugin field still holds the old one.
        server.getPluginManager().disablePlugin(plugin);
        server.loadPlugin();
        assertEquals(9, hopperAfter(8));

        Chunk chunk = chest.getLocation().getChunk();
        // Fires ChunkUnloadEvent, which untracks the chest, so 40 ticks void nothing.
        chunk.unload();
        assertEquals(9, hopperAfter(40));
        assertTrue(world.particles.isEmpty());
        chunk.load();
        assertEquals(8, hopperAfter(8));
    }
}
