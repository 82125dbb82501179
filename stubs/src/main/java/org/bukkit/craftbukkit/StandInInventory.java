// Stand-in for the Bukkit server: a player's inventory and the armour worn.
package org.bukkit.craftbukkit;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	/** Boots, leggings, chestplate, helmet. */
	private final ItemStack[] armour = new ItemStack[4];

	/** Puts each item in the first free slot; what finds none is handed back by its index. */
	@Override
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
	@Override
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
	@Override
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < armour.length; i++) {
			armour[i] = items == null || i >= items.length ? null : items[i];
		}
	}

	@Override
	public void setBoots(ItemStack item) {
		armour[0] = item;
	}

	@Override
	public void setLeggings(ItemStack item) {
		armour[1] = item;
	}

	@Override
	public void setChestplate(ItemStack item) {
		armour[2] = item;
	}

	@Override
	public void setHelmet(ItemStack item) {
		armour[3] = item;
	}
}
