// Stand-in for the Bukkit server: an item's meta data, its display name.
package org.bukkit.craftbukkit;

import org.bukkit.inventory.meta.ItemMeta;

public class StandInItemMeta implements ItemMeta, Cloneable {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public StandInItemMeta clone() {
		try {
			return (StandInItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
