/*
 * Bukkit plugin entry point for a hub server. On enable it registers four listener classes plus
 * itself, fills any missing config keys with defaults and saves them, then names the hotbar and
 * menu items, reads the join-command list, starts metrics, resolves the spawn location, and lays
 * out two 27-slot staff-tool menu pages. All of this state lives in public fields that the
 * listeners can reach through the plugin instance passed to their constructors. The order matters:
 * defaults are saved before the spawn and join-command keys are read, and items get their metadata
 * before they are placed in the menus.
 */
package me.selradex.server.hubhelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.selradex.server.hubhelper.events.InventoryClick;
import me.selradex.server.hubhelper.events.PlayerJoin;
import me.selradex.server.hubhelper.events.RightClick;
import me.selradex.server.hubhelper.events.SmallEvents;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class HubHelper extends JavaPlugin implements Listener {
	/**
	 * Starts true; nothing in onEnable changes it.
	 */
	public boolean	chat	= true;

	public FileConfiguration config;

	/**
	 * Item templates. Each gets its display name, and for some lore or enchantments, only in
	 * onEnable, so before that they carry no custom metadata.
	 */
	public ItemStack	ShowPlayersOn		= new ItemStack(Material.REDSTONE_TORCH_ON, 1);
	public ItemStack	ShowPlayersOff		= new ItemStack(Material.REDSTONE_TORCH_OFF, 1);
	public ItemStack	pvpEnabled			= new ItemStack(Material.STICK, 1);
	public ItemStack	pvpDisabled			= new ItemStack(Material.NETHER_BRICK_ITEM, 1);
	public ItemStack	adminTools			= new ItemStack(Material.INK_SACK, 1, (short)1);
	public ItemStack	border				= new ItemStack(Material.PISTON_EXTENSION, 1);
	public ItemStack	placeholder			= new ItemStack(102, 1);
	public ItemStack	killMobs			= new ItemStack(Material.SKULL, 1);
	public ItemStack	quickGM				= new ItemStack(Material.NETHER_STAR, 1);

	/**
	 * Staff-menu items; the third constructor argument is the damage/data value that picks the
	 * item variant.
	 */
	public ItemStack	atBB				= new ItemStack(Material.STAINED_CLAY, 1, (short)15);

	public ItemStack	atFB				= new ItemStack(Material.STAINED_CLAY, 1, (short)0);
	public ItemStack	atPSB				= new ItemStack(Material.POTION, 1, (short)2);
	public ItemStack	atPJB				= new ItemStack(Material.POTION, 1, (short)4);
	public ItemStack	atGSB				= new ItemStack(Material.POTION, 1, (short)2);
	public ItemStack	atGJB				= new ItemStack(Material.POTION, 1, (short)4);
	public ItemStack	atKA				= new ItemStack(Material.GOLD_BOOTS, 1);
	public ItemStack	atQT				= new ItemStack(Material.WATCH, 1);
	public ItemStack	atSetSpawn			= new ItemStack(Material.MONSTER_EGG, 1, (short)95);
	public ItemStack	atToggleChat		= new ItemStack(Material.SKULL_ITEM, 1, (short)3);

	/**
	 * Both pages are built in onEnable and stay null until then.
	 */
	public Inventory	adminToolsInvP1;
	public Inventory	adminToolsInvP2;

	/**
	 * Built from the spawn.* keys near the end of onEnable; yaw and pitch are zero because the
	 * four-argument Location constructor is used.
	 */
	public Location		spawnLoc;
	/**
	 * Still empty when it is written as the default for features.JoinCommands, so a fresh config
	 * gets an empty list; it is filled from the config afterwards.
	 */
	public ArrayList<String> joinCommands = new ArrayList<String>();

	public void onEnable() {
		// Each listener is built with this plugin instance, which gives it access to the public
		// fields set up below.
		Bukkit.getPluginManager().registerEvents(new SmallEvents(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
		Bukkit.getPluginManager().registerEvents(new RightClick(this),this);
		Bukkit.getPluginManager().registerEvents(new InventoryClick(this),this);
		Bukkit.getPluginManager().registerEvents(this,this);

		// getConfig loads config.yml from the plugin's data folder, and saveConfig later writes
		// this same object back.
		this.config = getConfig();
		File configFile = new File(getDataFolder(), "config.yml");
		// Creates the data folder so that saveConfig can write config.yml on a first run; mkdir
		// creates only that single directory level.
		configFile.getParentFile().mkdir();

		// Fill in any missing config entries with defaults
		if(!this.config.contains("spawn.world")){
			System.out.print("[HubHelper] spawn.world - Config variable not found!");
			// Defaults are written only for keys that are absent, so values already in the file
			// are kept. The spawn defaults come from the first loaded world, so at least one world
			// must be loaded at this point.
			this.config.set("spawn.world", Bukkit.getWorlds().get(0).getName());
			System.out.print("[HubHelper] spawn.world - Config variable now added!");
		}
		if(!this.config.contains("spawn.x")){
			System.out.print("[HubHelper] spawn.x - Config variable not found!");
			this.config.set("spawn.x", Bukkit.getWorlds().get(0).getSpawnLocation().getX());
			System.out.print("[HubHelper] spawn.x - Config variable now added!");
		}
		if(!this.config.contains("spawn.y")){
			System.out.print("[HubHelper] spawn.y - Config variable not found!");
			this.config.set("spawn.y", Bukkit.getWorlds().get(0).getSpawnLocation().getY());
			System.out.print("[HubHelper] spawn.y - Config variable now added!");
		}
		if(!this.config.contains("spawn.z")){
			System.out.print("[HubHelper] spawn.z - Config variable not found!");
			this.config.set("spawn.z", Bukkit.getWorlds().get(0).getSpawnLocation().getZ());
			System.out.print("[HubHelper] spawn.z - Config variable now added!");
		}
		if(!this.config.contains("features.togglePlayers")){
			System.out.print("[HubHelper] features.togglePlayers - Config variable not found!");
			this.config.set("features.togglePlayers", true);
			System.out.print("[HubHelper] features.togglePlayers - Config variable now added!");
		}
		if(!this.config.contains("features.togglePVP")){
			System.out.print("[HubHelper] features.togglePVP - Config variable not found!");
			this.config.set("features.togglePVP", true);
			System.out.print("[HubHelper] features.togglePVP - Config variable now added!");
		}
		if(!this.config.contains("features.StaffTools")){
			System.out.print("[HubHelper] features.StaffTools - Config variable not found!");
			this.config.set("features.StaffTools", true);
			System.out.print("[HubHelper] features.StaffTools - Config variable now added!");
		}
		if(!this.config.contains("features.JoinCommands")){
			System.out.print("[HubHelper] features.JoinCommands - Config variable not found!");
			// The default is the list object itself, which is empty here.
			this.config.set("features.JoinCommands", joinCommands);
			System.out.print("[HubHelper] features.JoinCommands - Config variable now added!");
		}
		if(!this.config.contains("messages.JoinMessage")){
			System.out.print("[HubHelper] messages.JoinMessage - Config variable not found!");
			// The §-prefixed pairs are colour and format codes, and %player% and %reason% are
			// placeholder tokens in the text.
			this.config.set("messages.JoinMessage", "§7[§2+§7] §r%player% §fhas joined!");
			System.out.print("[HubHelper] messages.JoinMessage - Config variable now added!");
		}
		if(!this.config.contains("messages.QuitMessage")){
			System.out.print("[HubHelper] messages.QuitMessage - Config variable not found!");
			this.config.set("messages.QuitMessage", "§7[§4-§7] §r%player% §fhas left!");
			System.out.print("[HubHelper] messages.QuitMessage - Config variable now added!");
		}
		if(!this.config.contains("messages.KickMessage")){
			System.out.print("[HubHelper] messages.KickMessage - Config variable not found!");
			this.config.set("messages.KickMessage", "§7[§4Kick§7] §r%player% §fwas kicked because %reason%");
			System.out.print("[HubHelper] messages.KickMessage - Config variable now added!");
		}
		// Persists any defaults added above, so the next start finds every key and prints no
		// messages.
		saveConfig();

		// getItemMeta returns a copy, so each edited meta only affects its stack once it is passed
		// back through setItemMeta.
		ItemMeta ShowPlayersOnM	= ShowPlayersOn.getItemMeta();
		ItemMeta ShowPlayersOffM	= ShowPlayersOff.getItemMeta();
		ItemMeta pvpEnabledM		= pvpEnabled.getItemMeta();
		ItemMeta pvpDisabledM		= pvpDisabled.getItemMeta();
		ItemMeta adminToolsM		= adminTools.getItemMeta();
		ItemMeta borderM			= border.getItemMeta();
		ItemMeta placeholderM		= placeholder.getItemMeta();
		ItemMeta killMobsM			= killMobs.getItemMeta();
		ItemMeta quickGMM			= quickGM.getItemMeta();

		ItemMeta atBBM				= atBB.getItemMeta();

		ItemMeta atFBM				= atBB.getItemMeta();
		ItemMeta atPSBM				= atPSB.getItemMeta();
		ItemMeta atPJBM				= atPJB.getItemMeta();
		ItemMeta atGSBM				= atGSB.getItemMeta();
		ItemMeta atGJBM				= atGJB.getItemMeta();
		ItemMeta atKAM				= atKA.getItemMeta();
		ItemMeta atQTM				= atQT.getItemMeta();
		ItemMeta atSetSpawnM		= atSetSpawn.getItemMeta();
		ItemMeta atToggleChatM		= atToggleChat.getItemMeta();

		ShowPlayersOnM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§6Toggle Players: §4OFF"));
		ShowPlayersOn.setItemMeta(ShowPlayersOnM);
		ShowPlayersOffM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§6Toggle Players: §2ON"));
		ShowPlayersOff.setItemMeta(ShowPlayersOffM);

		pvpEnabledM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§6PVP is currently: §2Enabled!"));
		// The true flag lets the level go past the normal limit for that enchantment, here 5 for
		// knockback and 10 below for respiration.
		pvpEnabledM.addEnchant(Enchantment.KNOCKBACK, 5, true);
		pvpEnabled.setItemMeta(pvpEnabledM);
		pvpDisabledM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§6PVP is currently: §4Disabled!"));
		pvpDisabledM.addEnchant(Enchantment.OXYGEN, 10, true);
		pvpDisabled.setItemMeta(pvpDisabledM);

		killMobsM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§4Kill all mobs!"));
		killMobs.setItemMeta(killMobsM);

		quickGMM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§6Change your gamemode!"));
		quickGM.setItemMeta(quickGMM);


		adminToolsM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§4-= Staff Tools =-"));
		adminTools.setItemMeta(adminToolsM);
		// A single space as the name, so hovering a border pane shows a blank name instead of the
		// material name.
		borderM.setDisplayName(" ");
		border.setItemMeta(borderM);
		placeholderM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§4§l§o§nPlaceholder"));
		placeholder.setItemMeta(placeholderM);


		atBBM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§e-=§6Back a page§e=-"));
		atBB.setItemMeta(atBBM);

		atFBM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§e-=§6Forward a page§e=-"));
		atFB.setItemMeta(atFBM);
		atPSBM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§ePersonal speed boost"));
		atPSB.setItemMeta(atPSBM);
		atPJBM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§ePersonal jump boost"));
		atPJB.setItemMeta(atPJBM);
		atGSBM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§3Global §espeed boost"));
		atGSB.setItemMeta(atGSBM);
		atGJBM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§3Global §ejump boost"));
		atGJB.setItemMeta(atGJBM);
		atKAM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§e'Boot' all from server"));
		atKA.setItemMeta(atKAM);
		atQTM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§5Quick time change"));
		// Lore lines appear under the item name in order: a heading, then the two options.
		ArrayList<String> atQTL = new ArrayList<String>();
		atQTL.add(ChatColor.translateAlternateColorCodes('§', "§eSet the time to either:"));
		atQTL.add(ChatColor.translateAlternateColorCodes('§', "§d- Day"));
		atQTL.add(ChatColor.translateAlternateColorCodes('§', "§d- Night"));
		atQTM.setLore(atQTL);
		atQT.setItemMeta(atQTM);
		atSetSpawnM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§dSet server spawn"));
		atSetSpawn.setItemMeta(atSetSpawnM);
		atToggleChatM.setDisplayName(ChatColor.translateAlternateColorCodes('§', "§6Toggle §cchat"));
		atToggleChat.setItemMeta(atToggleChatM);

		// Every entry in the saved list is appended in order, duplicates included, and is logged
		// with a leading slash for display only.
		for(String toAdd: this.config.getStringList("features.JoinCommands")){
			joinCommands.add(toAdd);
			System.out.print("[HubHelper] Registered join command: /" + toAdd);
		}

		// If metrics fail to start, only a console line is printed and enabling goes on.
		try {
		    MetricsLite metrics = new MetricsLite(this);
		    metrics.start();
		} catch (IOException e) {
			System.out.print("[HubHelper] Stats failed to send!");
		}

		// When no loaded world has the configured name, the first loaded world is used, as when
		// spawn.world is missing; the config keeps the name. The coordinates keep their fractional
		// parts here.
		World spawnWorld = Bukkit.getWorld(this.config.getString("spawn.world"));
		if (spawnWorld == null) {
			spawnWorld = Bukkit.getWorlds().get(0);
		}
		// The fractional parts are kept here. For example, with spawn.x 10.7 the location's x is
		// 10.7.
		spawnLoc = new Location(spawnWorld, this.config.getDouble("spawn.x"), this.config.getDouble("spawn.y"), this.config.getDouble("spawn.z"));

		// A 27-slot inventory is three rows of nine, slots 0 to 26. On page 2 the odd slots 1 to
		// 17 hold placeholders, the even slots 0 to 16 stay empty, and the bottom row is a border
		// bar with the back button at 18 and quickGM in the centre at 22.
		adminToolsInvP2 = Bukkit.getServer().createInventory(null, 27, ChatColor.translateAlternateColorCodes('§', "§f--§6[§4Staff Tools P2§6]§f--"));
		adminToolsInvP2.setItem(1, placeholder);
		adminToolsInvP2.setItem(3, placeholder);
		adminToolsInvP2.setItem(5, placeholder);
		adminToolsInvP2.setItem(7, placeholder);
		adminToolsInvP2.setItem(9, placeholder);
		adminToolsInvP2.setItem(11, placeholder);
		adminToolsInvP2.setItem(13, placeholder);
		adminToolsInvP2.setItem(15, placeholder);
		adminToolsInvP2.setItem(17, placeholder);
		adminToolsInvP2.setItem(18, atBB);
		adminToolsInvP2.setItem(19, border);
		adminToolsInvP2.setItem(20, border);
		adminToolsInvP2.setItem(21, border);
		adminToolsInvP2.setItem(22, quickGM);
		adminToolsInvP2.setItem(23, border);
		adminToolsInvP2.setItem(24, border);
		adminToolsInvP2.setItem(25, border);
		adminToolsInvP2.setItem(26, border);

		// Page 1 uses the same grid as page 2: the nine tools sit in the odd slots 1 to 17, and
		// the bottom row is border with quickGM at 22 and the forward button at 26.
		adminToolsInvP1 = Bukkit.getServer().createInventory(null, 27, ChatColor.translateAlternateColorCodes('§', "§f--§6[§4Staff Tools P1§6]§f--"));
		adminToolsInvP1.setItem(1, atPJB);
		adminToolsInvP1.setItem(3, atSetSpawn);
		adminToolsInvP1.setItem(5, atToggleChat);
		adminToolsInvP1.setItem(7, atGJB);
		adminToolsInvP1.setItem(9, atPSB);
		adminToolsInvP1.setItem(11, killMobs);
		adminToolsInvP1.setItem(13, atQT);
		adminToolsInvP1.setItem(15, atKA);
		adminToolsInvP1.setItem(17, atGSB);
		adminToolsInvP1.setItem(18, border);
		adminToolsInvP1.setItem(19, border);
		adminToolsInvP1.setItem(20, border);
		adminToolsInvP1.setItem(21, border);
		adminToolsInvP1.setItem(22, quickGM);
		adminToolsInvP1.setItem(23, border);
		adminToolsInvP1.setItem(24, border);
		adminToolsInvP1.setItem(25, border);
		adminToolsInvP1.setItem(26, atFB);

		// The world spawn uses whole numbers from getInt, which truncates toward zero. For
		// example, 10.7 becomes 10 and -3.5 becomes -3, so it can differ from spawnLoc by less
		// than one block on each axis.
		spawnWorld.setSpawnLocation(this.config.getInt("spawn.x"), this.config.getInt("spawn.y"), this.config.getInt("spawn.z"));

	}

	/**
	 * Nothing is written on shutdown; the config was last saved during onEnable.
	 */
	public void onDisable() {

	}
}
