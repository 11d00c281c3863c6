// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE
}
