/*
 * Base Bukkit listener that keeps the plugin instance for its subclasses.
 */
package ru;

import org.bukkit.event.Listener;

public class MGListener implements Listener {

	Alekseichik plugin;

	public MGListener(Alekseichik plugin) {

		this.plugin = plugin;

	}

}
