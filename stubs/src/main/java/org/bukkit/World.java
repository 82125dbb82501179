// Stand-in for the Bukkit server API: a world with its autosave flag and the items lying in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private boolean autoSave = true;
	private final List<Item> items = new ArrayList<Item>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item dropped = new Item(location, item);
		items.add(dropped);
		say("item " + item + " dropped at " + location);
		return dropped;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		say(type.name().toLowerCase() + " at " + location);
		return new Entity(location);
	}

	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<Entity>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				entities.add(p);
			}
		}
		entities.addAll(items);
		return entities;
	}

	/** The items lying in this world, the live list. */
	public List<Item> getItems() {
		return items;
	}

	public void say(String text) {
		Bukkit.getServer().log("[" + name + "] " + text);
	}
}
