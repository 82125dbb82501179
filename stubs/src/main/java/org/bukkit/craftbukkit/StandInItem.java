// Stand-in for the Bukkit server: an item stack lying in a world.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInItem extends StandInEntity implements Item {
	private final ItemStack stack;

	public StandInItem(Location location, ItemStack stack) {
		super(location);
		this.stack = stack;
	}

	@Override
	public ItemStack getItemStack() {
		return stack;
	}

	@Override
	public void remove() {
		if (getWorld().getItems().remove(this)) {
			getWorld().say("item " + stack.getType() + " removed");
		}
	}
}
