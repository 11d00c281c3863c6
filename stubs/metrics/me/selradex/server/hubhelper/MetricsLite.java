// Stand-in for the plug-in-statistics client MetricsLite: its stats server can't be reached from
// here, so it sends nothing.
package me.selradex.server.hubhelper;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class MetricsLite {

	public MetricsLite(Plugin plugin) throws IOException {
	}

	public boolean start() {
		System.out.println("[HubHelper] MetricsLite is a stand-in: no stats are sent.");
		return false;
	}
}
