// Stand-in for the Bukkit server API: the running server as a plugin sees it; org.bukkit.craftbukkit.StandInServer is the one implementation.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Messenger getMessenger();

	ScoreboardManager getScoreboardManager();

	Player[] getOnlinePlayers();

	World getWorld(String name);

	List<World> getWorlds();

	void reload();
}
