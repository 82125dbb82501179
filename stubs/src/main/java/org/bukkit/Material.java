// Stand-in for the Bukkit server API: the item types the plugin uses.
package org.bukkit;

public enum Material {
	DIAMOND_SWORD, NETHER_STAR, GOLD_BLOCK, GOLD_BOOTS, GOLD_CHESTPLATE, GOLD_LEGGINGS,
	LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
