package me.selradex.server.hubhelper;

import java.io.File;
import java.io.IOException;

import me.selradex.server.hubhelper.events.PlayerJoin;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs HubHelper the way a server does: the stand-in server loads it from plugin.yml, with a fresh
 * plugins folder for each test.
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder	plugins	= new TemporaryFolder();

	protected Server		server;
	protected World			world;

	/** One world, spawn at 10 70 -5, then the plug-ins are loaded and enabled. */
	protected void start() {
		server = new Server(plugins.getRoot());
		world = server.createWorld("world");
		world.setSpawnLocation(10, 70, -5);
		server.loadPlugins();
	}

	/** The enabled plug-in, as its listeners hold it. */
	protected HubHelper pl() {
		return PlayerJoin.pl;
	}

	protected File configFile() {
		return new File(plugins.getRoot(), "HubHelper/config.yml");
	}

	protected FileConfiguration config() throws IOException {
		FileConfiguration config = new FileConfiguration();
		config.load(configFile());
		return config;
	}

	/** What an admin does to config.yml by hand. */
	protected void edit(String path, Object value) throws IOException {
		FileConfiguration config = configFile().isFile() ? config() : new FileConfiguration();
		config.set(path, value);
		config.save(configFile());
	}
}
