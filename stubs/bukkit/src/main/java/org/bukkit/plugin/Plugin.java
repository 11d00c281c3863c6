// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
