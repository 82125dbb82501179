// Stand-in for the Bukkit server API: runs the plugins' repeating tasks as the server's ticks pass.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int id);
}
