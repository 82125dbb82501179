// Stand-in for the Bukkit server: a world with its autosave flag and the items lying in it.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
	private final StandInServer server;
	private final String name;
	private boolean autoSave = true;
	private final List<StandInItem> items = new ArrayList<StandInItem>();

	public StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	@Override
	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	@Override
	public StandInItem dropItem(Location location, ItemStack item) {
		StandInItem dropped = new StandInItem(location, item);
		items.add(dropped);
		say("item " + item + " dropped at " + location);
		return dropped;
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		say(type.name().toLowerCase() + " at " + location);
		return new StandInEntity(location);
	}

	/**
	 * Lists only this world's online players and its dropped items, where Bukkit's world lists
	 * every entity in it.
	 */
	@Override
	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<Entity>();
		for (Player p : server.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				entities.add(p);
			}
		}
		entities.addAll(items);
		return entities;
	}

	/** The items lying in this world, the live list. */
	public List<StandInItem> getItems() {
		return items;
	}

	public void say(String text) {
		server.log("[" + name + "] " + text);
	}
}
