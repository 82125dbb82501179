/*
 * Drops a nether star named PacMan at a location, in that location's own world.
 */
package ru;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DropSpawn extends MGListener {

	public DropSpawn(Alekseichik plugin) {
		super(plugin);

	}

	   public static void ItemSpawn(Player p, Location loc) {
			
		   	ItemStack Star = new ItemStack(Material.NETHER_STAR);
		   	ItemMeta StarM = Star.getItemMeta();
	    	StarM.setDisplayName("PacMan");
	    	// The edited meta has to be written back to the stack, or the dropped star keeps its
	    	// default name.
	    	Star.setItemMeta(StarM);
	    	loc.getWorld().dropItem(loc, Star);
	   	 
	   }

}
