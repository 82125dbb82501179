// Stand-in for the Bukkit server API: a plugin, as the server's registries take it; JavaPlugin implements it.
package org.bukkit.plugin;

public interface Plugin {
}
