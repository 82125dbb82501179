// Stand-in for the Bukkit server API: a task that a plugin hands to the scheduler.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
