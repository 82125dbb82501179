// Stand-in for the Bukkit server API: a world, with its autosave flag and what lies in it.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	void setAutoSave(boolean value);

	Item dropItem(Location location, ItemStack item);

	Entity spawnEntity(Location location, EntityType type);

	List<Entity> getEntities();
}
