// Stand-in for the Bukkit server API and server: the world, the players and the plugins, and the console it prints to.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();

	/** A server in the given folder with the one world "world"; it prints to out and becomes the server Bukkit names. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public void log(String line) {
		out.println(line);
	}

	public void log(String line, Throwable t) {
		out.println(line);
		t.printStackTrace(out);
	}

	public File getWorldContainer() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/** In the order the players joined. */
	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[players.size()]);
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	/** Loads each jar in plugins/, in name order, then enables them. */
	public void loadPlugins() {
		File[] files = new File(folder, "plugins").listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				if (file.getName().endsWith(".jar")) {
					pluginManager.loadPlugin(file);
				}
			}
		}
		pluginManager.enablePlugins();
	}

	/** The player connects in world at 0 64 0, and already counts while PlayerJoinEvent runs. */
	public Player join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, 0, 64, 0));
		players.add(player);
		log(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The player still counts while PlayerQuitEvent runs. */
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
			log(event.getQuitMessage());
		}
	}

	/** A player types a command line; its label matches a plugin.yml command ignoring case. */
	public void dispatchCommand(Player player, String line) {
		log(player.getName() + " issued server command: " + line);
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (Throwable t) {
					player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
					log("Unhandled exception executing command '" + words[0] + "' in plugin " + plugin.getName(), t);
				}
				return;
			}
		}
		player.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** Ticks pass, 20 a second: the tasks that fall due run and potion effects run out. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
			for (Player player : getOnlinePlayers()) {
				player.expireEffects(scheduler.getCurrentTick());
			}
		}
	}

	/** Disables the plugins, loads them again with fresh class loaders and enables them; players stay connected. */
	public void reload() {
		log("Reloading the plugins");
		List<File> files = pluginManager.disablePlugins();
		saveWorlds();
		for (File file : files) {
			pluginManager.loadPlugin(file);
		}
		pluginManager.enablePlugins();
		log("Reload complete.");
	}

	public void shutdown() {
		log("Stopping the server");
		pluginManager.disablePlugins();
		saveWorlds();
	}

	private void saveWorlds() {
		world.say(world.isAutoSave() ? "saved" : "not saved: autosave is off");
	}
}
