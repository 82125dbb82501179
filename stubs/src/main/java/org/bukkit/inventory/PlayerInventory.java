// Stand-in for the Bukkit server API: a player's inventory and the armour worn.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();

	void setArmorContents(ItemStack[] items);

	void setBoots(ItemStack item);

	void setLeggings(ItemStack item);

	void setChestplate(ItemStack item);

	void setHelmet(ItemStack item);
}
