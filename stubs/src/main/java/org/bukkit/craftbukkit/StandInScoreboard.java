// Stand-in for the Bukkit server: a scoreboard, a set of objectives by name.
package org.bukkit.craftbukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

public class StandInScoreboard implements Scoreboard {
	private final Map<String, StandInObjective> objectives = new LinkedHashMap<String, StandInObjective>();

	/**
	 * Ignores criteria and takes names over 16 characters, which Bukkit's scoreboard rejects.
	 */
	@Override
	public StandInObjective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		StandInObjective objective = new StandInObjective();
		objectives.put(name, objective);
		return objective;
	}

	public StandInObjective getObjective(DisplaySlot slot) {
		for (StandInObjective objective : objectives.values()) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}
}
