// Stand-in for the Bukkit server: the loaded plugins, their listeners, and the passing of events to them.
package org.bukkit.craftbukkit;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class StandInPluginManager implements PluginManager {
	private final StandInServer server;
	private final Map<JavaPlugin, File> plugins = new LinkedHashMap<JavaPlugin, File>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public StandInPluginManager(StandInServer server) {
		this.server = server;
	}

	public void loadPlugin(File file) {
		try {
			plugins.put(new PluginClassLoader(server, file).getPlugin(), file);
		} catch (Exception e) {
			server.log("Could not load " + file, e);
		}
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : getPlugins()) {
			server.log("Enabling " + plugin.getName());
			try {
				plugin.onEnable();
			} catch (Throwable t) {
				server.log("Error occurred while enabling " + plugin.getName(), t);
			}
		}
	}

	/**
	 * Disables every plugin: onDisable, then its tasks, listeners, channels and commands go. Gives
	 * back the files the plugins came from.
	 */
	public List<File> disablePlugins() {
		List<File> files = new ArrayList<File>(plugins.values());
		for (JavaPlugin plugin : getPlugins()) {
			server.log("Disabling " + plugin.getName());
			try {
				plugin.onDisable();
			} catch (Throwable t) {
				server.log("Error occurred while disabling " + plugin.getName(), t);
			}
			server.getScheduler().cancelTasks(plugin);
			server.getMessenger().unregisterOutgoingPluginChannel(plugin);
			handlers.removeIf(handler -> handler.plugin == plugin);
		}
		plugins.clear();
		return files;
	}

	public List<JavaPlugin> getPlugins() {
		return new ArrayList<JavaPlugin>(plugins.keySet());
	}

	/** Every plugin here is a JavaPlugin that this manager loaded. */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(listener, method, (JavaPlugin) plugin));
			}
		}
	}

	/**
	 * Hands the event to each handler whose parameter type accepts it, in registration order; one
	 * that throws is reported and the others still run.
	 */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					server.log("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static class Handler {
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;

		Handler(Listener listener, Method method, JavaPlugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}
}
