// Stand-in for the Bukkit server API: a player's inventory and the armour worn.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	/** Boots, leggings, chestplate, helmet. */
	private final ItemStack[] armour = new ItemStack[4];

	/** Puts each item in the first free slot; what finds none is handed back by its index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				contents[slot] = items[i];
			}
		}
		return left;
	}

	/** Empties the inventory; the armour stays. */
	public void clear() {
		Arrays.fill(contents, null);
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	/** null takes all armour off. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < armour.length; i++) {
			armour[i] = items == null || i >= items.length ? null : items[i];
		}
	}

	public void setBoots(ItemStack item) {
		armour[0] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[1] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[2] = item;
	}

	public void setHelmet(ItemStack item) {
		armour[3] = item;
	}
}
