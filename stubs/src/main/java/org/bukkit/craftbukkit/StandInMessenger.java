// Stand-in for the Bukkit server: the channels each plugin may send plugin messages on.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;

public class StandInMessenger implements Messenger {
	private final Map<Plugin, Set<String>> outgoing = new HashMap<Plugin, Set<String>>();

	/**
	 * Takes any channel and a null plugin, where Bukkit's messenger rejects null and invalid
	 * channel names.
	 */
	@Override
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		if (!outgoing.containsKey(plugin)) {
			outgoing.put(plugin, new HashSet<String>());
		}
		outgoing.get(plugin).add(channel);
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.containsKey(plugin) && outgoing.get(plugin).contains(channel);
	}

	public void unregisterOutgoingPluginChannel(Plugin plugin) {
		outgoing.remove(plugin);
	}
}
