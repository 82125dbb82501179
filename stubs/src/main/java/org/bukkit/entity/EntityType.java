// Stand-in for the Bukkit server API: the entity types the plugin spawns.
package org.bukkit.entity;

public enum EntityType {
	LIGHTNING
}
