// Stand-in for the Bukkit server API: an objective, a titled list of scored lines.
package org.bukkit.scoreboard;

public interface Objective {
	void setDisplayName(String name);

	void setDisplaySlot(DisplaySlot slot);

	Score getScore(String entry);
}
