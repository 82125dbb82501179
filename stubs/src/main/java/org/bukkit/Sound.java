// Stand-in for the Bukkit server API: the sounds the plugin plays (their 1.7 names).
package org.bukkit;

public enum Sound {
	NOTE_PIANO, NOTE_STICKS, LEVEL_UP, GHAST_CHARGE, ENDERMAN_TELEPORT, PISTON_RETRACT, FIREWORK_LAUNCH,
	EXPLODE, BLAZE_DEATH
}
