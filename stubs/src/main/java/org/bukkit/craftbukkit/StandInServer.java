// Stand-in for the Bukkit server: the world, the players and the plugins, and the console it prints to.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class StandInServer implements Server {
	private final File folder;
	private final PrintStream out;
	private final StandInWorld world = new StandInWorld(this, "world");
	private final List<StandInPlayer> players = new ArrayList<StandInPlayer>();
	private final StandInPluginManager pluginManager = new StandInPluginManager(this);
	private final StandInScheduler scheduler = new StandInScheduler(this);
	private final StandInMessenger messenger = new StandInMessenger();
	private final ScoreboardManager scoreboardManager = StandInScoreboard::new;
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			log("[CONSOLE] " + ChatColor.stripColor(message));
		}

		/** The console has every permission. */
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** A server in the given folder with the one world "world"; it prints to out and becomes the server Bukkit names. */
	public StandInServer(File folder, PrintStream out) {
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

	@Override
	public StandInPluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public StandInScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public StandInMessenger getMessenger() {
		return messenger;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/** In the order the players joined. */
	@Override
	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[players.size()]);
	}

	public StandInPlayer getPlayer(String name) {
		for (StandInPlayer player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public StandInWorld getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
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
	public StandInPlayer join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(this, name, op, new Location(world, 0, 64, 0));
		players.add(player);
		log(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The player still counts while PlayerQuitEvent runs. */
	public void quit(StandInPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
			log(event.getQuitMessage());
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * A player or the console types a command line; its label matches a plugin.yml command ignoring
	 * case. When the executor answers false, the sender gets the command's usage.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		log(sender.getName() + " issued server command: " + line);
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage(command.getUsage());
					}
				} catch (Throwable t) {
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
					log("Unhandled exception executing command '" + words[0] + "' in plugin " + plugin.getName(), t);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** Ticks pass, 20 a second: the tasks that fall due run and potion effects run out. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
			for (StandInPlayer player : players) {
				player.expireEffects(scheduler.getCurrentTick());
			}
		}
	}

	/** Disables the plugins, loads them again with fresh class loaders and enables them; players stay connected and no world is saved. */
	@Override
	public void reload() {
		log("Reloading the plugins");
		List<File> files = pluginManager.disablePlugins();
		for (File file : files) {
			pluginManager.loadPlugin(file);
		}
		pluginManager.enablePlugins();
		log("Reload complete.");
	}

	/** Disables the plugins, then saves the world unless its autosave is off. */
	public void shutdown() {
		log("Stopping the server");
		pluginManager.disablePlugins();
		world.say(world.isAutoSave() ? "saved" : "not saved: autosave is off");
	}
}
