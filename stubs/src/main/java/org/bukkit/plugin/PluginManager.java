// Stand-in for the Bukkit server API: where a plugin registers its listeners.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
