// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class World {

	private final String name;
	private final List<Entity> mobs = new ArrayList<Entity>();
	private int spawnX, spawnY, spawnZ;
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity mob = new Entity(type, location);
		mobs.add(mob);
		return mob;
	}

	/** A new list: the mobs still alive in this world and the online players in it. */
	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<Entity>();
		for (Entity mob : mobs) {
			if (!mob.isDead()) {
				entities.add(mob);
			}
		}
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				entities.add(player);
			}
		}
		return entities;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
