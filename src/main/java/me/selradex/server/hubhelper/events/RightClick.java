/*
 * Turns right-clicks with the hub items into actions: the visibility item hides or shows other
 * players and is swapped for its opposite, the PvP item swaps between its enabled and disabled
 * forms, and the staff item opens the first staff tools menu that InventoryClick handles. Items
 * are recognised by equality with the stacks stored on the plugin instance.
 */
package me.selradex.server.hubhelper.events;

import me.selradex.server.hubhelper.HubHelper;
import me.selradex.server.hubhelper.HubHelperPerms;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class RightClick implements Listener {

    public static HubHelper pl;

    public RightClick(HubHelper instance) {
        pl = instance;
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        //Player
        final Player p = event.getPlayer();
        //Are they right-clicking?
        if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            if (p.getInventory().getItemInHand().equals(pl.ShowPlayersOn)) {
                //If they have this item in hand
                for (Player online : Bukkit.getOnlinePlayers()) {
                    // Hides everyone, then shows again those with the always-visible permission,
                    // so they stay visible while the rest disappear.
                    p.hidePlayer(online);
                    if (online.hasPermission(new HubHelperPerms().HubHelperAlwaysVisible)) {
                        p.showPlayer(online);
                    }
                }
                p.getInventory().remove(pl.ShowPlayersOn);
                // The opposite item is given one tick later, after this interaction event has been
                // handled.
                Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                    public void run() {
                        p.getInventory().addItem(pl.ShowPlayersOff);
                    }
                }, 1);
            } else if (p.getInventory().getItemInHand().equals(pl.ShowPlayersOff)) {
                //If they have this item in hand
                for (Player online : Bukkit.getOnlinePlayers()) {
                    p.showPlayer(online);
                }
                p.getInventory().remove(pl.ShowPlayersOff);
                Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                    public void run() {
                        p.getInventory().addItem(pl.ShowPlayersOn);
                    }
                }, 1);
            } else if (p.getInventory().getItemInHand().equals(pl.pvpDisabled)) {
                // The PvP item is swapped at once; addItem fills the first free slot, which need
                // not be the one just emptied.
                p.getInventory().remove(pl.pvpDisabled);
                p.getInventory().addItem(pl.pvpEnabled);
            } else if(p.getInventory().getItemInHand().equals(pl.pvpEnabled)){
                p.getInventory().remove(pl.pvpEnabled);
                p.getInventory().addItem(pl.pvpDisabled);
            } else if(p.getInventory().getItemInHand().equals(pl.adminTools)) {
                // Holding the item is not enough; the permission is checked again each time it is
                // used.
                if(p.hasPermission(new HubHelperPerms().HubHelperStaffTools)) {
                    p.openInventory(pl.adminToolsInvP1);
                }
            } else {
                // Right-clicks with any other item are explicitly left uncancelled.
                event.setCancelled(false);
            }
        }
    }
}
