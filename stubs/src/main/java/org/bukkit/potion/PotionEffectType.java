// Stand-in for the Bukkit server API: the potion effect types the plugin uses (their 1.7 names).
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY, SPEED, JUMP, BLINDNESS, SLOW
}
