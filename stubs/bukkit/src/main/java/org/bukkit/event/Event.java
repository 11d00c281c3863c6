// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.event;

/** Base of every event; only the cancellable ones are cancelled by a listener. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
