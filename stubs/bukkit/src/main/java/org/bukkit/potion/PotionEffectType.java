// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP
}
