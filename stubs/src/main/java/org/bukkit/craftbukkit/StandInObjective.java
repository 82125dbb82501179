// Stand-in for the Bukkit server: an objective, a titled list of scored lines, sized as the clients of 1.7 allow.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class StandInObjective implements Objective {
	private String displayName = "";
	private DisplaySlot slot;
	private final Map<String, StandInScore> scores = new LinkedHashMap<String, StandInScore>();

	StandInObjective() {
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * A null name fails here with NullPointerException, where Bukkit's objective rejects it with
	 * IllegalArgumentException.
	 */
	@Override
	public void setDisplayName(String name) {
		if (name.length() > 32) {
			throw new IllegalArgumentException("Display name '" + name + "' is longer than the limit of 32 characters");
		}
		displayName = name;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	@Override
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	@Override
	public StandInScore getScore(String entry) {
		if (entry.length() > 16) {
			throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 16 characters");
		}
		if (!scores.containsKey(entry)) {
			scores.put(entry, new StandInScore(entry));
		}
		return scores.get(entry);
	}

	/** The lines whose score is set, the highest score first. */
	public List<StandInScore> getLines() {
		List<StandInScore> lines = new ArrayList<StandInScore>();
		for (StandInScore score : scores.values()) {
			if (score.isScoreSet()) {
				lines.add(score);
			}
		}
		Collections.sort(lines, new Comparator<StandInScore>() {
			@Override
			public int compare(StandInScore a, StandInScore b) {
				return b.getScore() - a.getScore();
			}
		});
		return lines;
	}
}
