// Stand-in for the Bukkit server API: an item's meta data, its display name.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	void setDisplayName(String name);
}
