// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.permissions;

/** Built from just a name, a node defaults to operators, and this stand-in knows no other grant. */
public class Permission {

	public Permission(String name) {
	}
}
