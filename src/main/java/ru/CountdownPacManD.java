/*
 * Each run lowers the shared static timeUntils by one; only the step to exactly zero calls
 * stopPacManPU.
 */
package ru;

import org.bukkit.scheduler.BukkitRunnable;

public class CountdownPacManD extends BukkitRunnable {

	Alekseichik plugin;

	public static int timeUntils;

	public CountdownPacManD(Alekseichik pl) {
		plugin = pl;
	}

	public void run() {
		timeUntils--;
		if (timeUntils == 0) {
			plugin.stopPacManPU();
		}
	}
}
