// Stand-in for the Bukkit server API: an item stack lying in a world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
	ItemStack getItemStack();

	void remove();
}
