// Stand-in for the Bukkit server: runs the plugins' repeating tasks as the server's ticks pass.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInScheduler implements BukkitScheduler {
	private final StandInServer server;
	private final List<Task> tasks = new ArrayList<Task>();
	private int nextId = 1;
	private long currentTick;

	public StandInScheduler(StandInServer server) {
		this.server = server;
	}

	/** The task runs first after delay ticks, then every period ticks; ids start at 1. Every plugin here is a JavaPlugin. */
	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(nextId, (JavaPlugin) plugin, task, currentTick + delay, period));
		return nextId++;
	}

	/** Works from inside the running task too; an id that was never given does nothing. */
	@Override
	public void cancelTask(int id) {
		tasks.removeIf(task -> task.id == id);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	public long getCurrentTick() {
		return currentTick;
	}

	/** One tick passes: each task that falls due runs; one that throws stays scheduled. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (tasks.contains(task) && task.next <= currentTick) {
				task.next += task.period;
				try {
					task.runnable.run();
				} catch (Throwable t) {
					server.log("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", t);
				}
			}
		}
	}

	private static class Task {
		final int id;
		final JavaPlugin plugin;
		final Runnable runnable;
		long next;
		final long period;

		Task(int id, JavaPlugin plugin, Runnable runnable, long next, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
