// Stand-in for a Bukkit server (no Minecraft server can be had here), not the real one: worlds,
// online players, plug-ins loaded from plugin.yml, event delivery, scheduled tasks and reload.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	/** Every line the console printed, in order. */
	public final List<String> console = new ArrayList<String>();
	private final File pluginsFolder;
	private final List<World> worlds = new ArrayList<World>();
	private final List<Player> online = new ArrayList<Player>();
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public World createWorld(String name) {
		World world = new World(name);
		worlds.add(world);
		return world;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	/** A copy, so a kick while it is walked does not break the walk. */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(online);
	}

	public GameMode getDefaultGameMode() {
		return GameMode.SURVIVAL;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	/** Loads every plugin.yml on the class path: its main class gets its data folder, then is enabled. */
	public void loadPlugins() {
		try {
			Enumeration<URL> found = Server.class.getClassLoader().getResources("plugin.yml");
			while (found.hasMoreElements()) {
				PluginDescriptionFile description = new PluginDescriptionFile(found.nextElement());
				JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
				plugin.init(description, new File(pluginsFolder, description.getName()));
				plugins.add(plugin);
				plugin.onEnable();
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the plug-ins", e);
		}
	}

	/** Disables the plug-ins, drops their listeners and tasks, and loads them anew. */
	public void reload() {
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		pluginManager.clearPlugins();
		scheduler.cancelAllTasks();
		loadPlugins();
	}

	public void tick() {
		scheduler.tick();
	}

	/** A player joins at the first world's spawn. */
	public Player join(String name, boolean op) {
		Player player = new Player(name, op, worlds.get(0).getSpawnLocation());
		online.add(player);
		broadcastMessage(pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
		online.remove(player);
		broadcastMessage(event.getQuitMessage());
	}

	public void kick(Player player, String reason) {
		PlayerKickEvent event = pluginManager.callEvent(new PlayerKickEvent(player, reason, player.getName() + " left the game"));
		if (!event.isCancelled()) {
			online.remove(player);
			broadcastMessage(event.getLeaveMessage());
		}
	}

	/** This stand-in has no commands of its own: a command is only logged. */
	public void chat(Player player, String message) {
		if (message.startsWith("/")) {
			log(player.getName() + " issued server command: " + message);
		} else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, message)).isCancelled()) {
			broadcastMessage("<" + player.getDisplayName() + "> " + message);
		}
	}

	public void broadcastMessage(String message) {
		if (message != null) {
			log(message);
			for (Player player : online) {
				player.sendMessage(message);
			}
		}
	}

	private void log(String line) {
		console.add(line);
		System.out.println(line);
	}

	/** The start: an operator joins a world named "world" and right-clicks Staff Tools in hotbar slot 8. */
	public static void main(String[] args) {
		Server server = new Server(new File("target/plugins"));
		server.createWorld("world");
		server.loadPlugins();
		Player operator = server.join("Operator", true);
		operator.getInventory().setHeldItemSlot(8);
		operator.interact(Action.RIGHT_CLICK_AIR);
		server.tick();
		System.out.println("\nMessages: " + operator.messages);
		System.out.println("Inventory: " + names(operator.getInventory()));
		Inventory menu = operator.getOpenInventory();
		System.out.println("Open menu: " + (menu == null ? "none" : menu.getName() + " " + names(menu)));
	}

	private static List<String> names(Inventory inventory) {
		List<String> names = new ArrayList<String>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				names.add(item.getItemMeta().getDisplayName());
			}
		}
		return names;
	}
}
