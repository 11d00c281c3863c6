// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	private Location location;
	private boolean dead;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/** It leaves its world. */
	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	/** No renderer is rebuilt: nothing to show. */
	public void playEffect(EntityEffect type) {
	}
}
