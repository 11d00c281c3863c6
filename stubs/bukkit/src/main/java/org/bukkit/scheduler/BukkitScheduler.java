// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long currentTick;

	/** Runs the task that many ticks on; a delay of 0 or 1 runs it at the next tick. */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + Math.max(delay, 1));
	}

	/** Host's part: one tick, running the tasks that are due. */
	public void tick() {
		currentTick++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
			if (task.getValue() <= currentTick) {
				tasks.remove(task.getKey());
				task.getKey().run();
			}
		}
	}

	public void cancelAllTasks() {
		tasks.clear();
	}
}
