// Stand-in for the Bukkit server API: a player's game mode.
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
