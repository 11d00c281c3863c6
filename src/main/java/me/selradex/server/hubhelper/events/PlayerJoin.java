/*
 * Sets up each joining player: a config-driven join message with %player% replaced by their
 * display name, a teleport to the stored spawn, a fresh inventory holding the hub items enabled in
 * config, the configured join commands, and a version notice for permitted players.
 */
package me.selradex.server.hubhelper.events;

import me.selradex.server.hubhelper.HubHelper;
import me.selradex.server.hubhelper.HubHelperPerms;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    public static HubHelper pl;

    //Calling in the main class
    public PlayerJoin(HubHelper instance) {
        pl = instance;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        //Player
        final Player join = event.getPlayer();
        //ConfigManage
        event.setJoinMessage(ChatColor.translateAlternateColorCodes('§',
                pl.getConfig().getString("messages.JoinMessage").replace("%player%", join.getDisplayName())));
        join.teleport(pl.spawnLoc);
        // Cleared before items are added, so a returning player carries no old items or extra
        // copies of the toggles.
        join.getInventory().clear();
        if(pl.config.getBoolean("features.togglePlayers")) {
            join.getInventory().addItem(pl.ShowPlayersOn);
        }
        if(pl.config.getBoolean("features.togglePVP")) {
            join.getInventory().addItem(pl.pvpDisabled);
        }
        if(pl.config.getBoolean("features.StaffTools") && join.hasPermission(new HubHelperPerms().HubHelperStaffTools)) {
            // Slot 8 is the last hotbar slot, so the staff item sits apart from the toggles added
            // to the first free slots.
            join.getInventory().setItem(8, pl.adminTools);
        }
        for(String command : pl.joinCommands){
            // Each command is sent as the player's own chat with a slash, so it runs with that
            // player's permissions.
            join.chat("/" + command);
        }
        //Notify on join of version
        if(join.hasPermission(new HubHelperPerms().HubHelperVersionNotify)) {
            join.sendMessage(ChatColor.translateAlternateColorCodes('§', "§3The server is currently running HubHelper §a" + pl.getDescription().getVersion()));
        }
    }
}
