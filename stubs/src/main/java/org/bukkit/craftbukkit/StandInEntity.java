// Stand-in for the Bukkit server: something in a world that has a place.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class StandInEntity implements Entity {
	protected Location location;

	public StandInEntity(Location location) {
		this.location = location.clone();
	}

	/** A copy: changing it moves nothing. */
	@Override
	public Location getLocation() {
		return location.clone();
	}

	/** Every world here is the server's own. */
	@Override
	public StandInWorld getWorld() {
		return (StandInWorld) location.getWorld();
	}

	/** Fails, and the entity stays, when the target has no world. */
	@Override
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("location.world must not be null");
		}
		location = to.clone();
		return true;
	}
}
