// Stand-in for the Bukkit server API: the base of a plugin's main class, with its name, data folder, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private StandInServer server;
	private String name;
	private File dataFolder;
	private URL defaults;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	final void init(StandInServer server, String name, File dataFolder, URL defaults, Map<?, ?> commandEntries) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.defaults = defaults;
		for (Map.Entry<?, ?> command : commandEntries.entrySet()) {
			Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
			commands.put(command.getKey().toString().toLowerCase(), new PluginCommand(command.getKey().toString(), usage == null ? null : usage.toString()));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final Server getServer() {
		return server;
	}

	public final String getName() {
		return name;
	}

	/** A command of this plugin's plugin.yml, by its name in any case, or null. */
	public PluginCommand getCommand(String command) {
		return commands.get(command.toLowerCase());
	}

	/** Read at first use: the data folder's config.yml over the defaults of the plugin's own config.yml. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				if (defaults != null) {
					config.load(defaults.openStream(), true);
				}
				if (file.exists()) {
					config.load(new FileInputStream(file), false);
				}
			} catch (IOException e) {
				server.log("Cannot load " + file, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			getConfig().save(file);
		} catch (IOException e) {
			server.log("Could not save config to " + file, e);
		}
	}
}
