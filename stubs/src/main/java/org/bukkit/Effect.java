// Stand-in for the Bukkit server API: the visual effects the plugin plays.
package org.bukkit;

public enum Effect {
	WITCH_MAGIC
}
