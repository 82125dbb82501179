// Stand-in for the Bukkit server API: something in a world that has a place.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	protected Location location;

	public Entity(Location location) {
		this.location = location.clone();
	}

	/** A copy: changing it moves nothing. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** Fails, and the entity stays, when the target has no world. */
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("location.world must not be null");
		}
		location = to.clone();
		return true;
	}
}
