// Stand-in for the Bukkit server API: a stack of items of one type, with its meta data.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInItemMeta;
import org.bukkit.craftbukkit.StandInLeatherArmorMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private StandInItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	/** A copy, a LeatherArmorMeta for leather armour; setItemMeta stores it back. */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type.name().startsWith("LEATHER_") ? new StandInLeatherArmorMeta() : new StandInItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : ((StandInItemMeta) meta).clone();
		return true;
	}

	/** TYPE, then "DISPLAY NAME", dye colour and amount where there are any. */
	@Override
	public String toString() {
		String text = type.name();
		if (meta != null && meta.getDisplayName() != null) {
			text += " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
		}
		if (meta instanceof StandInLeatherArmorMeta && ((StandInLeatherArmorMeta) meta).getColor() != null) {
			text += " " + ((StandInLeatherArmorMeta) meta).getColor();
		}
		return amount == 1 ? text : text + " x" + amount;
	}
}
