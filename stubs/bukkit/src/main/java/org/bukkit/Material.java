// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit;

/** The items HubHelper names, with the game's numeric ids. */
public enum Material {
	AIR(0), PISTON_EXTENSION(34), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), THIN_GLASS(102), SKULL(144),
	STAINED_CLAY(159), STICK(280), GOLD_BOOTS(317), WATCH(347), INK_SACK(351), POTION(373), MONSTER_EGG(383),
	SKULL_ITEM(397), NETHER_STAR(399), NETHER_BRICK_ITEM(405);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
