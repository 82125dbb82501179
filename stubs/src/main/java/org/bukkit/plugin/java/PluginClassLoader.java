// Stand-in for the Bukkit server API: a plugin's own class loader; it reads the plugin.yml and creates the main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Map;

import org.bukkit.craftbukkit.StandInServer;
import org.yaml.snakeyaml.Yaml;

public class PluginClassLoader extends URLClassLoader {
	private final JavaPlugin plugin;

	/**
	 * Loads the plugin in a jar, or in a folder of classes, with the data folder plugins/NAME/. The
	 * plugin's own classes are loaded here before the parent is asked, so each loader starts them
	 * with fresh static state.
	 */
	public PluginClassLoader(StandInServer server, File file) throws Exception {
		super(new URL[] { file.toURI().toURL() }, PluginClassLoader.class.getClassLoader());
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		Map<?, ?> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		String name = String.valueOf(description.get("name"));
		Class<?> main = loadClass(String.valueOf(description.get("main")));
		plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		plugin.init(server, name, new File(server.getWorldContainer(), "plugins/" + name), findResource("config.yml"),
				commands == null ? Collections.emptyMap() : commands);
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null && findResource(name.replace('.', '/') + ".class") != null) {
				c = findClass(name);
			}
			return c != null ? c : super.loadClass(name, resolve);
		}
	}
}
