// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, OXYGEN
}
