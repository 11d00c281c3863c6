/*
 * Tests the Staff Tools menu. Before each test an operator holding slot 8 and a guest join.
 * use(slot) reopens page 1 and clicks a slot, returning the click event so a test can check
 * cancellation. Page 1 slots 22, 11, 9, 1, 17, 7, 15, 13, 3, 5 and 26 are each driven once or
 * twice. Page 2 slot 18 leads back.
 */
package me.selradex.server.hubhelper.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import me.selradex.server.hubhelper.HubHelper;
import me.selradex.server.hubhelper.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class InventoryClickTest extends ServerTest {

	private Player	op;
	private Player	guest;

	@Before
	public void join() {
		start();
		op = server.join("Op", true);
		// Slot 8 holds Staff Tools, which only the operator gets at join.
		op.getInventory().setHeldItemSlot(8);
		guest = server.join("Guest", false);
	}

	/** The operator right-clicks Staff Tools, then clicks that slot of page 1. */
	private InventoryClickEvent use(int slot) {
		// Reopening first means each use clicks page 1, whatever the last click left open.
		op.interact(Action.RIGHT_CLICK_AIR);
		return op.click(slot);
	}

	private static void assertBoost(Player player, PotionEffectType type) {
		for (PotionEffect effect : player.getActivePotionEffects()) {
			// Amplifier 1 is level II, and 1200 ticks is 60 seconds at 20 ticks per second.
			if (effect.getType() == type && effect.getAmplifier() == 1 && effect.getDuration() == 1200) {
				return;
			}
		}
		throw new AssertionError(player.getName() + " has no " + type);
	}

	@Test
	public void quickGameModeSwitchesToCreativeAndBack() {
		// The player starts in SURVIVAL, the stub default, so the first click gives CREATIVE and
		// the second restores SURVIVAL.
		use(22);
		assertEquals(GameMode.CREATIVE, op.getGameMode());
		use(22);
		assertEquals(GameMode.SURVIVAL, op.getGameMode());
	}

	@Test
	public void killMobsRemovesTheMobsButNotThePlayers() {
		world.spawnEntity(world.getSpawnLocation(), EntityType.ZOMBIE);
		world.spawnEntity(world.getSpawnLocation(), EntityType.ZOMBIE);
		use(11);
		// getEntities lists live mobs, then online players in join order. With both zombies
		// removed, only op and guest are left.
		assertEquals(Arrays.asList(op, guest), world.getEntities());
	}

	@Test
	public void personalBoostsReachTheClickerAlone() {
		use(9);
		use(1);
		assertBoost(op, PotionEffectType.SPEED);
		assertBoost(op, PotionEffectType.JUMP);
		// The guest got neither boost.
		assertTrue(guest.getActivePotionEffects().isEmpty());
	}

	@Test
	public void globalBoostsReachEveryone() {
		use(17);
		use(7);
		for (Player player : Arrays.asList(op, guest)) {
			assertBoost(player, PotionEffectType.SPEED);
			assertBoost(player, PotionEffectType.JUMP);
		}
	}

	@Test
	public void bootAllKicksAllButThoseWhoCantBeBooted() {
		use(15);
		// Only the operator is still online.
		assertEquals(Collections.singletonList(op), Bukkit.getOnlinePlayers());
		// The broadcast uses the default KickMessage template with the boot reason filled in.
		assertTrue(op.messages.get(op.messages.size() - 1).contains("§rGuest §fwas kicked because §6I'm sorry but you were §e'BOOTED'"));
	}

	@Test
	public void quickTimeTurnsDayToNightAndNightToMorning() {
		// 6000 is moved to 14000, and 18000 is moved to 0, per the asserts.
		world.setTime(6000);
		use(13);
		assertEquals(14000, world.getTime());
		world.setTime(18000);
		use(13);
		assertEquals(0, world.getTime());
	}

	@Test
	public void setSpawnSavesTheBlockAndReloads() throws IOException {
		World lobby = server.createWorld("lobby");
		// 3.7, 65.2, -8.3 is saved as block 3, 65, -9, because flooring turns -8.3 into -9.
		op.teleport(new Location(lobby, 3.7, 65.2, -8.3));
		// This is kept so the next assertion can show the plug-in was re-created by a reload.
		HubHelper before = pl();
		use(3);

		assertEquals("lobby", config().getString("spawn.world"));
		assertEquals(Arrays.asList(3, 65, -9), Arrays.asList(config().getInt("spawn.x"), config().getInt("spawn.y"), config().getInt("spawn.z")));
		assertNotSame(before, pl());
		// The stub join places Next at the first world's spawn, so ending up in lobby means the
		// plug-in teleported it.
		Location next = server.join("Next", false).getLocation();
		assertSame(lobby, next.getWorld());
		assertEquals(Arrays.asList(3.0, 65.0, -9.0), Arrays.asList(next.getX(), next.getY(), next.getZ()));
		assertEquals(-9, lobby.getSpawnLocation().getBlockZ());
	}

	@Test
	public void toggleChatFlipsItAndTellsTheClicker() {
		use(5);
		assertFalse(pl().chat);
		assertEquals("§cChat was toggled: §4OFF", op.messages.get(op.messages.size() - 1));
		use(5);
		assertTrue(pl().chat);
		assertEquals("§cChat was toggled: §4ON", op.messages.get(op.messages.size() - 1));
	}

	@Test
	public void pagesOpenEachOtherAtTheNextTick() {
		// The click is cancelled, and page 2 opens only on the next tick. Until then no menu is
		// open.
		assertTrue(use(26).isCancelled());
		assertNull(op.getOpenInventory());
		server.tick();
		assertSame(pl().adminToolsInvP2, op.getOpenInventory());
		assertTrue(op.click(18).isCancelled());
		assertNull(op.getOpenInventory());
		server.tick();
		assertSame(pl().adminToolsInvP1, op.getOpenInventory());
	}

	@Test
	public void nonOperatorsGetNoToolAndOwnInventoriesAreGuarded() {
		// The guest opens page 1 directly. Its click on slot 9 is cancelled and gives no boost.
		guest.openInventory(pl().adminToolsInvP1);
		assertTrue(guest.click(9).isCancelled());
		assertTrue(guest.getActivePotionEffects().isEmpty());
		assertTrue(guest.click(0).isCancelled());
		// The same slot 0 click is cancelled in survival and allowed in creative.
		guest.setGameMode(GameMode.CREATIVE);
		assertFalse(guest.click(0).isCancelled());
	}
}
