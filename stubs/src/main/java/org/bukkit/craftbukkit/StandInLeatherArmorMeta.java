// Stand-in for the Bukkit server: the meta data of leather armour, its dye colour.
package org.bukkit.craftbukkit;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StandInLeatherArmorMeta extends StandInItemMeta implements LeatherArmorMeta {
	private Color color;

	public Color getColor() {
		return color;
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
	}
}
