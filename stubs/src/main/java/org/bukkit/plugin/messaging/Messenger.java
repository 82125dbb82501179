// Stand-in for the Bukkit server API: the channels each plugin may send plugin messages on.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface Messenger {
	void registerOutgoingPluginChannel(Plugin plugin, String channel);
}
