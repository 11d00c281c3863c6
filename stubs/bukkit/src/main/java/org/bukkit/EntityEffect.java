// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit;

public enum EntityEffect {
	WOLF_SMOKE
}
