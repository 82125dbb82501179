// Stand-in for the Bukkit server API: something in a world that has a place.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location to);
}
