// Stand-in for the Bukkit server API: the meta data of leather armour, its dye colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {
	void setColor(Color color);
}
