// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	/** Set by the host's Server. */
	static Server server;

	/**
	 * Each new stub Server replaces this value, while Bukkit's setServer refuses a second server.
	 */
	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static GameMode getDefaultGameMode() {
		return server.getDefaultGameMode();
	}

	public static void reload() {
		server.reload();
	}
}
