// Stand-in for the Bukkit server API: a scoreboard, a set of objectives by name.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria);
}
