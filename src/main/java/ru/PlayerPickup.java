/*
 * Applies pickup effects: a ghost is blinded, slowed and hears a sound, while PacMan gets speed.
 */
package ru;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerPickup extends MGListener {

	public PlayerPickup(Alekseichik plugin) {
		super(plugin);

	}

	   public static void EffectGhost(Player p) {
			// Durations are in ticks, so 100 is five seconds, and amplifier 2 means effect level
			// III.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 2));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 2));
			p.playSound(p.getLocation(), Sound.GHAST_CHARGE, 1.0F, 1.0F);
	   }

	   public static void EffectPacMan(Player p) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 2));
	   }
   
}
