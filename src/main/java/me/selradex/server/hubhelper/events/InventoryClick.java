/*
 * Reacts to clicks in the two staff tools menus, which it recognises by inventory title, by
 * running the action tied to the clicked item when the player holds the matching permission. Each
 * action compares the clicked stack with an item stored on the shared plugin instance, so every
 * check runs on each click but at most the one matching item acts. Page buttons reopen the other
 * page a tick after the current one is closed. Every click by a player outside creative mode is
 * cancelled, in any inventory.
 */
package me.selradex.server.hubhelper.events;

import me.selradex.server.hubhelper.HubHelper;
import me.selradex.server.hubhelper.HubHelperPerms;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class InventoryClick implements Listener {

    /**
     * Static, so every handler reads its menu items, config and flags from the plugin passed to
     * the latest constructor call.
     */
    public static HubHelper pl;

    public InventoryClick(HubHelper instance) {
        pl = instance;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        //Player
        final Player p = (Player) event.getWhoClicked();
        //When the player clicks on an Inventory:
        if (event.getInventory().getName().equalsIgnoreCase("§f--§6[§4Staff Tools P1§6]§f--")) {
            // A click on no item, such as outside the window, returns from the whole handler, so
            // none of the cancel steps below run for it.
            if (event.getCurrentItem() == null) {
                return;
            }
            //Quick GM
            if (p.hasPermission(new HubHelperPerms().HubHelperQuickGM) && event.getCurrentItem().equals(pl.quickGM)) {
                // Toggles between the server's default mode and creative: with a survival default,
                // survival goes to creative, while creative or adventure goes back to survival.
                if (p.getGameMode() == Bukkit.getDefaultGameMode()) {
                    p.setGameMode(GameMode.CREATIVE);
                } else {
                    p.setGameMode(Bukkit.getDefaultGameMode());
                }
            }
            //Kill All Mobs in current world
            if (p.hasPermission(new HubHelperPerms().HubHelperKillMobs) && event.getCurrentItem().equals(pl.killMobs)) {
                // Only non-player entities in the clicker's world are removed, each with a death
                // sound and flames sent to every online player.
                for (Entity mob : Bukkit.getWorld(p.getWorld().getName()).getEntities()) {
                    if (mob.getType() != EntityType.PLAYER) {
                        for (Player on : Bukkit.getOnlinePlayers()) {
                            on.playSound(mob.getLocation(), Sound.BAT_DEATH, 1, 1);
                            on.playEffect(mob.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
                            mob.playEffect(EntityEffect.WOLF_SMOKE);
                            mob.remove();
                        }
                    }
                }
            }
            //Personal Speed Boost
            if (p.hasPermission(new HubHelperPerms().HubHelperPSpeed) && event.getCurrentItem().equals(pl.atPSB)) {
                // 60 * 20 is 1200 ticks, one minute at 20 ticks a second; amplifier 1 is level II,
                // and true lets it replace a speed effect the player already has.
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60 * 20, 1), true);
            }
            //Personal Jump Boost
            if (p.hasPermission(new HubHelperPerms().HubHelperPJump) && event.getCurrentItem().equals(pl.atPJB)) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 60 * 20, 1), true);
            }
            //Global Speed Boost
            if (p.hasPermission(new HubHelperPerms().HubHelperGSpeed) && event.getCurrentItem().equals(pl.atGSB)) {
                // Every online player gets the same one-minute level II effect, with a
                // potion-break effect shown at each of them.
                for (Player on : Bukkit.getOnlinePlayers()) {
                    for (Player eff : Bukkit.getOnlinePlayers()) {
                        eff.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60 * 20, 1), true);
                        on.playEffect(eff.getLocation(), Effect.POTION_BREAK, 1);
                    }
                }
            }
            //Global Jump Boost
            if (p.hasPermission(new HubHelperPerms().HubHelperGJump) && event.getCurrentItem().equals(pl.atGJB)) {
                for (Player on : Bukkit.getOnlinePlayers()) {
                    for (Player eff : Bukkit.getOnlinePlayers()) {
                        eff.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 60 * 20, 1), true);
                        on.playEffect(eff.getLocation(), Effect.POTION_BREAK, 1);
                    }
                }
            }
            //Boot-All
            if (p.hasPermission(new HubHelperPerms().HubHelperBootAll) && event.getCurrentItem().equals(pl.atKA)) {
                for (Player kick : Bukkit.getOnlinePlayers()) {
                    // Players with the can't-boot permission stay online, the clicker included if
                    // they have it; everyone else is kicked with this message.
                    if (!kick.hasPermission(new HubHelperPerms().HubHelperCantBoot)) {
                        kick.kickPlayer(ChatColor.translateAlternateColorCodes('§', "§6I'm sorry but you were §e'BOOTED'\n" +
                                "§6from the server!"));
                    }
                }
            }
            //Quick Time
            if (p.hasPermission(new HubHelperPerms().HubHelperQT) && event.getCurrentItem().equals(pl.atQT)) {
                // Times up to tick 13999 jump to 14000, night, and later times wrap to 0: 6000
                // becomes 14000, while 18000 becomes 0.
                if (p.getWorld().getTime() <= 13999) {
                    p.getWorld().setTime(14000);
                } else {
                    p.getWorld().setTime(0);
                }
            }
            //Set Spawn
            if (p.hasPermission(new HubHelperPerms().HubHelperSetSpawn) && event.getCurrentItem().equals(pl.atSetSpawn)) {
                // Logged before the set calls below, while the config still holds the previous
                // spawn; only block coordinates are stored afterwards.
                System.out.print("[HubHelper] The spawn was changed by: " + p.getName() + "! It was previously: " + pl.config.getString("spawn.world") + ", Coords: " + pl.config.getString("spawn.x") + ", " + pl.config.getString("spawn.y") + ", " + pl.config.getString("spawn.z") + " - Be careful!");
                pl.config.set("spawn.world", p.getWorld().getName());
                pl.config.set("spawn.x", p.getLocation().getBlockX());
                pl.config.set("spawn.y", p.getLocation().getBlockY());
                pl.config.set("spawn.z", p.getLocation().getBlockZ());
                pl.saveConfig();
                // The config is saved before the reload so the new spawn is on disk when plugins
                // load again.
                Bukkit.reload();
            }
            //Toggle Chat
            if (p.hasPermission(new HubHelperPerms().HubHelperToggleChat) && event.getCurrentItem().equals(pl.atToggleChat)) {
                // Flips the shared chat flag on the plugin and tells only the clicker the new
                // state.
                if (pl.chat) {
                    pl.chat = false;
                    p.sendMessage(ChatColor.translateAlternateColorCodes('§', "§cChat was toggled: §4OFF"));
                } else {
                    pl.chat = true;
                    p.sendMessage(ChatColor.translateAlternateColorCodes('§', "§cChat was toggled: §4ON"));
                }
            }
            //Forward to next inventory
            if (event.getCurrentItem().equals(pl.atFB)) {
                // Opened one tick later because closeInventory below runs in this same handler and
                // would otherwise close the new page straight away.
                Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                    public void run() {
                        p.openInventory(pl.adminToolsInvP2);
                    }
                }, 1);
            }
            //Close the inventory
            p.closeInventory();
            event.setCancelled(true);
        }
        if (event.getInventory().getName().equalsIgnoreCase("§f--§6[§4Staff Tools P2§6]§f--")) {
            //Backwards to previous inventory
            if (event.getCurrentItem() != null && event.getCurrentItem().equals(pl.atBB)) {
                // Scheduled rather than opened directly so it runs after the closeInventory below
                // has taken effect.
                Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                    public void run() {
                        p.openInventory(pl.adminToolsInvP1);
                    }
                }, 0);
            }
            //Close the inventory
            p.closeInventory();
            event.setCancelled(true);
        }
        //Prevent Player from clicking unless in creative.
        if (!p.getGameMode().equals(GameMode.CREATIVE)) {
            event.setCancelled(true);
        }
    }
}
