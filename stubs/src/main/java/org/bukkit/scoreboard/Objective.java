// Stand-in for the Bukkit server API: an objective, a titled list of scored lines, sized as the clients of 1.7 allow.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private String displayName = "";
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective() {
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		if (name.length() > 32) {
			throw new IllegalArgumentException("Display name '" + name + "' is longer than the limit of 32 characters");
		}
		displayName = name;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		if (entry.length() > 16) {
			throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 16 characters");
		}
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score(entry));
		}
		return scores.get(entry);
	}

	/** The lines whose score is set, the highest score first. */
	public List<Score> getLines() {
		List<Score> lines = new ArrayList<Score>();
		for (Score score : scores.values()) {
			if (score.isScoreSet()) {
				lines.add(score);
			}
		}
		Collections.sort(lines, new Comparator<Score>() {
			@Override
			public int compare(Score a, Score b) {
				return b.getScore() - a.getScore();
			}
		});
		return lines;
	}
}
