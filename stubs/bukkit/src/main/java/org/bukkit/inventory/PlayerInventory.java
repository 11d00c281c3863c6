// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	private int heldItemSlot;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** An AIR stack, never null, for an empty hand. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	/** The hotbar slot, 0 to 8, that the player holds. */
	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}
}
