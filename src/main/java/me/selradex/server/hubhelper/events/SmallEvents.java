/*
 * Handles hub rules for quits, kicks, chat, item drops and player damage. The constructor stores
 * the plug-in in a static field, and every handler reads config, the chat flag or the PvP item
 * through it, so the field must be set before the listener gets events. Each handler only rewrites
 * or cancels the event it is given.
 */
package me.selradex.server.hubhelper.events;

import me.selradex.server.hubhelper.HubHelper;
import me.selradex.server.hubhelper.HubHelperPerms;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SmallEvents implements Listener {

    /**
     * Static, so every SmallEvents shares the instance from the last constructor call.
     */
    public static HubHelper pl;

    //Calling in the main class
    public SmallEvents(HubHelper instance) {
        pl = instance;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Example: the template "§7[§4-§7] §r%player% §fhas left!" for Guest gives "§7[§4-§7]
        // §rGuest §fhas left!". The name goes in before translation, so codes inside a display
        // name are translated too.
        event.setQuitMessage(ChatColor.translateAlternateColorCodes('§',
                pl.getConfig().getString("messages.QuitMessage").replace("%player%", event.getPlayer().getDisplayName())));
    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        // Example: "%player% was kicked: %reason%" for Other kicked with "spam" gives "Other was
        // kicked: spam".
        event.setLeaveMessage(ChatColor.translateAlternateColorCodes('§',
                pl.getConfig().getString("messages.KickMessage").replace("%player%", event.getPlayer().getDisplayName())
                        .replace("%reason%", event.getReason())));
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        //Chat toggled off by Staff Tools: only those who may shout are heard
        if (!pl.chat && !event.getPlayer().hasPermission(new HubHelperPerms().HubHelperShout)) {
            // Cancelling stops the broadcast. The notice below goes only to the sender.
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('§', "§cChat is currently toggled: §4OFF"));
        }
    }

    @EventHandler
    public void onDropItem(PlayerDropItemEvent event) {
        // A drop by a player without the drop-items permission is cancelled, so the item stays in
        // the inventory.
        if (!event.getPlayer().hasPermission(new HubHelperPerms().HubHelperDropItems)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPvP(EntityDamageByEntityEvent event) {
        // PvP is on for a player who carries the enabled PvP item; both must.
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
            // The test is whether a stack equal to pl.pvpEnabled is in the inventory. If either
            // side is a mob, the outer check fails and the damage is left alone.
            if (!((Player) event.getEntity()).getInventory().contains(pl.pvpEnabled)
                    || !((Player) event.getDamager()).getInventory().contains(pl.pvpEnabled)) {
                event.setCancelled(true);
            }
        }
    }
}
