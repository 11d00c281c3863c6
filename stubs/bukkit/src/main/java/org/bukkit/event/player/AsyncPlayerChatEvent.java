// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired on the calling thread by this stand-in. */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private final String message;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
