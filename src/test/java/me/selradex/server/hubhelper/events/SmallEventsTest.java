/*
 * Tests SmallEvents on the stub server. It covers the configured quit and kick templates, chat
 * cancelled while the plug-in's chat flag is off, drops blocked for non-operators, and damage
 * between players allowed only when both carry the enabled PvP item. Every permission check passes
 * exactly for operators, because the stub's hasPermission returns the op flag.
 */
package me.selradex.server.hubhelper.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import me.selradex.server.hubhelper.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.junit.Test;

public class SmallEventsTest extends ServerTest {

	@Test
	public void quitAndKickBroadcastTheConfiguredMessages() throws IOException {
		// These are written before the first enable, so they are the templates in use from the
		// start.
		edit("messages.QuitMessage", "%player% left");
		edit("messages.KickMessage", "%player% was kicked: %reason%");
		start();
		Player op = server.join("Op", true);
		server.quit(server.join("Guest", false));
		server.join("Other", false).kickPlayer("spam");

		assertTrue(op.messages.contains("Guest left"));
		assertTrue(op.messages.contains("Other was kicked: spam"));
	}

	@Test
	public void chatOffSilencesThoseWhoMayNotShout() {
		start();
		Player op = server.join("Op", true);
		Player guest = server.join("Guest", false);
		// The flag is set directly instead of through Staff Tools.
		pl().chat = false;
		guest.chat("hello");
		op.chat("listen");

		assertFalse(op.messages.contains("<Guest> hello"));
		assertTrue(guest.messages.contains("§cChat is currently toggled: §4OFF"));
		// The operator may shout, so its message still reaches the guest.
		assertTrue(guest.messages.contains("<Op> listen"));
		pl().chat = true;
		guest.chat("again");
		assertTrue(op.messages.contains("<Guest> again"));
	}

	@Test
	public void onlyOperatorsDropItems() {
		start();
		assertTrue(Bukkit.getPluginManager().callEvent(new PlayerDropItemEvent(server.join("Guest", false))).isCancelled());
		assertFalse(Bukkit.getPluginManager().callEvent(new PlayerDropItemEvent(server.join("Op", true))).isCancelled());
	}

	@Test
	public void playersHurtEachOtherOnlyWhenBothEnabledPvP() {
		start();
		Player a = server.join("A", false);
		Player b = server.join("B", false);
		// Slot 1 holds the PvP toggle for both players.
		a.getInventory().setHeldItemSlot(1);
		b.getInventory().setHeldItemSlot(1);

		a.interact(Action.RIGHT_CLICK_AIR);
		// With only A enabled, damage is cancelled. Once both are enabled it goes through both
		// ways. After B turns it off again, it is cancelled.
		assertTrue(cancelled(a, b));
		b.interact(Action.RIGHT_CLICK_AIR);
		assertFalse(cancelled(a, b));
		assertFalse(cancelled(b, a));
		b.interact(Action.RIGHT_CLICK_AIR);
		assertTrue(cancelled(b, a));
		// A zombie damaging B is not checked, because only damage between two players is.
		assertFalse(cancelled(world.spawnEntity(world.getSpawnLocation(), EntityType.ZOMBIE), b));
	}

	private boolean cancelled(Entity damager, Entity hurt) {
		// callEvent returns the event it was given, so its state after the listeners ran can be
		// read.
		return Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, hurt)).isCancelled();
	}
}
