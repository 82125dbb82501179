// Stand-in for the Bukkit server: one line of an objective and its score.
package org.bukkit.craftbukkit;

import org.bukkit.scoreboard.Score;

public class StandInScore implements Score {
	private final String entry;
	private Integer score;

	StandInScore(String entry) {
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public int getScore() {
		return score == null ? 0 : score;
	}

	@Override
	public void setScore(int score) {
		this.score = score;
	}

	public boolean isScoreSet() {
		return score != null;
	}
}
