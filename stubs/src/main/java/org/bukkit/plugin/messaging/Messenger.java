// Stand-in for the Bukkit server API: the channels each plugin may send plugin messages on.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
	private final Map<JavaPlugin, Set<String>> outgoing = new HashMap<JavaPlugin, Set<String>>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		if (!outgoing.containsKey(plugin)) {
			outgoing.put(plugin, new HashSet<String>());
		}
		outgoing.get(plugin).add(channel);
	}

	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
		return outgoing.containsKey(plugin) && outgoing.get(plugin).contains(channel);
	}

	public void unregisterOutgoingPluginChannel(JavaPlugin plugin) {
		outgoing.remove(plugin);
	}
}
