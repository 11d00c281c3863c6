// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit;

public enum Sound {
	BAT_DEATH
}
