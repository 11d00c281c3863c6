/*
 * Starts HubHelper on the stub server and checks its config file and hub behaviour. It covers
 * defaults written on first enable, admin edits that survive a reload, join handling and the hub
 * item toggles. Edits are saved to config.yml and followed by server.reload(), so the plug-in is
 * enabled again and reads the file. pl() is only valid after start().
 */
package me.selradex.server.hubhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.Test;

public class HubHelperTest extends ServerTest {

	@Test
	public void enableWritesDefaultsAndKeepsWhatAnAdminEdited() throws IOException {
		start();
		FileConfiguration config = config();
		// These are the same numbers as the world spawn start() sets: 10 70 -5.
		assertEquals("world", config.getString("spawn.world"));
		assertEquals(10.0, config.getDouble("spawn.x"), 0);
		assertEquals(70.0, config.getDouble("spawn.y"), 0);
		assertEquals(-5.0, config.getDouble("spawn.z"), 0);
		assertTrue(config.getBoolean("features.togglePlayers") && config.getBoolean("features.togglePVP") && config.getBoolean("features.StaffTools"));
		assertEquals("§7[§2+§7] §r%player% §fhas joined!", config.getString("messages.JoinMessage"));
		assertEquals("§7[§4-§7] §r%player% §fhas left!", config.getString("messages.QuitMessage"));
		assertEquals("§7[§4Kick§7] §r%player% §fwas kicked because %reason%", config.getString("messages.KickMessage"));

		config.set("messages.JoinMessage", "Hello %player%");
		config.set("features.togglePVP", false);
		config.set("spawn.x", 3.5);
		config.set("spawn.z", -7.5);
		config.set("features.JoinCommands", Arrays.asList("spawn", "motd"));
		config.save(configFile());
		server.reload();
		// The false flag makes Alex a non-operator, since the stub's hasPermission returns that
		// flag.
		Player player = server.join("Alex", false);

		// The joiner is already online when the join message is broadcast, so its first message is
		// its own filled template.
		assertEquals("Hello Alex", player.messages.get(0));
		assertEquals(3.5, player.getLocation().getX(), 0);
		assertEquals(-7.5, player.getLocation().getZ(), 0);
		// The expected -7 means -7.5 was truncated toward zero before reaching the world. Flooring
		// through Location.getBlockZ would give -8.
		assertEquals(3, world.getSpawnLocation().getBlockX());
		assertEquals(-7, world.getSpawnLocation().getBlockZ());
		// With togglePVP false, the PvP item is not handed out.
		assertFalse(player.getInventory().contains(pl().pvpDisabled));
		// The stub server has no commands, so a join command only appears as a console line.
		assertTrue(server.console.contains("Alex issued server command: /spawn"));
		assertTrue(server.console.contains("Alex issued server command: /motd"));
		// The reload must not put the default back over the admin's template.
		assertEquals("Hello %player%", config().getString("messages.JoinMessage"));

		// No world named lobby exists. Joins still use x 3.5, spawnLoc falls back to the first
		// world, and the file keeps "lobby".
		edit("spawn.world", "lobby");
		server.reload();
		assertEquals(3.5, server.join("Sam", false).getLocation().getX(), 0);
		assertSame(world, pl().spawnLoc.getWorld());
		assertEquals("lobby", config().getString("spawn.world"));
	}

	@Test
	public void missingConfigInAnExistingDataFolderIsWrittenAsAFile() throws IOException {
		// The data folder exists but has no config.yml. Enabling must still create the file.
		new File(plugins.getRoot(), "HubHelper").mkdir();
		start();
		assertTrue(configFile().isFile());
		assertEquals("world", config().getString("spawn.world"));
		edit("spawn.x", 4.5);
		server.reload();
		assertEquals(4.5, pl().spawnLoc.getX(), 0);
	}

	@Test
	public void joinSendsToSpawnWithTheHubItems() throws IOException {
		edit("spawn.x", 12.5);
		start();
		Player op = server.join("Op", true);
		Player guest = server.join("Guest", false);

		assertTrue(op.messages.contains("§7[§2+§7] §rGuest §fhas joined!"));
		assertEquals(12.5, guest.getLocation().getX(), 0);
		// Slots 0 and 1 go to every player. Slot 8, Staff Tools, goes only to operators.
		assertEquals(pl().ShowPlayersOn, guest.getInventory().getItem(0));
		assertEquals(pl().pvpDisabled, guest.getInventory().getItem(1));
		assertNull(guest.getInventory().getItem(8));
		assertEquals(pl().adminTools, op.getInventory().getItem(8));
		assertTrue(op.messages.contains("§3The server is currently running HubHelper §a1.0"));
		// The guest gets only the join broadcast and no version notice.
		assertEquals(Arrays.asList("§7[§2+§7] §rGuest §fhas joined!"), guest.messages);
	}

	@Test
	public void hubItemsToggleVisibilityPvPAndStaffTools() {
		start();
		Player op = server.join("Op", true);
		Player guest = server.join("Guest", false);
		Player other = server.join("Other", false);

		// With no slot chosen, the click uses the show-players item in slot 0. It hides
		// non-operators but keeps the operator visible.
		guest.interact(Action.RIGHT_CLICK_AIR);
		assertFalse(guest.canSee(other));
		assertTrue(guest.canSee(op));
		// Visibility changes at once, but the item swap appears only after a tick.
		server.tick();
		assertEquals(pl().ShowPlayersOff, guest.getInventory().getItem(0));
		// A click on a block toggles back just like a click in the air.
		guest.interact(Action.RIGHT_CLICK_BLOCK);
		assertTrue(guest.canSee(other));
		server.tick();
		assertEquals(pl().ShowPlayersOn, guest.getInventory().getItem(0));

		guest.getInventory().setHeldItemSlot(1);
		guest.interact(Action.RIGHT_CLICK_AIR);
		assertEquals(pl().pvpEnabled, guest.getInventory().getItem(1));
		guest.interact(Action.RIGHT_CLICK_AIR);
		assertEquals(pl().pvpDisabled, guest.getInventory().getItem(1));

		// A non-operator holding Staff Tools opens nothing.
		guest.getInventory().setItem(8, pl().adminTools);
		guest.getInventory().setHeldItemSlot(8);
		guest.interact(Action.RIGHT_CLICK_AIR);
		assertNull(guest.getOpenInventory());
		op.getInventory().setHeldItemSlot(8);
		// A left-click opens nothing. Only the right-click below opens page 1.
		op.interact(Action.LEFT_CLICK_AIR);
		assertNull(op.getOpenInventory());
		op.interact(Action.RIGHT_CLICK_AIR);
		assertSame(pl().adminToolsInvP1, op.getOpenInventory());
	}
}
