/*
 * Holds one Permission object for each hubhelper node, each made with only its node name, so it
 * gets Bukkit's default setting, which grants it to operators. The fields are instance fields, so
 * every new HubHelperPerms builds its own set. Nothing here registers them with the plugin
 * manager.
 */
package me.selradex.server.hubhelper;

import org.bukkit.permissions.Permission;

public class HubHelperPerms {

	public Permission HubHelperKillMobs = new Permission("hubhelper.killmobs");
	public Permission HubHelperDropItems = new Permission("hubhelper.dropitems");
	public Permission HubHelperQuickGM = new Permission("hubhelper.gamemode");
	public Permission HubHelperAlwaysVisible = new Permission("hubhelper.alwaysvisible");
	public Permission HubHelperStaffTools = new Permission("hubhelper.hasstafftools");
	public Permission HubHelperPSpeed = new Permission("hubhelper.pspeed");
	public Permission HubHelperPJump = new Permission("hubhelper.pjump");
	public Permission HubHelperGSpeed = new Permission("hubhelper.gspeed");
	public Permission HubHelperGJump = new Permission("hubhelper.gjump");
	public Permission HubHelperBootAll = new Permission("hubhelper.bootall");
	/**
	 * The name of this node points the other way from the others, so it reads as an exemption from
	 * booting.
	 */
	public Permission HubHelperCantBoot = new Permission("hubhelper.cantboot");
	public Permission HubHelperQT = new Permission("hubhelper.quicktime");
	public Permission HubHelperSetSpawn = new Permission("hubhelper.setspawn");
	public Permission HubHelperToggleChat = new Permission("hubhelper.togglechat");
	public Permission HubHelperShout = new Permission("hubhelper.shout");
	public Permission HubHelperVersionNotify = new Permission("hubhelper.versionnotify");
}
