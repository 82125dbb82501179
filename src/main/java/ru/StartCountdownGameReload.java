/*
 * Each run counts the shared timeUntilReload down by one. Only the step to exactly zero asks the
 * BungeeCord proxy to move every online player to the server named by LobbyServer, and then
 * reloads the server.
 */
package ru;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class StartCountdownGameReload extends BukkitRunnable {

	Alekseichik plugin;

	// Секунды до конца раунда: игроки уходят в лобби, сервер перезагружается.
	public static int timeUntilReload;

	public StartCountdownGameReload(Alekseichik pl) {
		plugin = pl;
	}

	public void run() {
		timeUntilReload--;
		if (timeUntilReload == 0) {
			// The message is the Connect subchannel and then the target server name, each written
			// by writeUTF, and the same bytes go to each player.
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(b);
			try {
				out.writeUTF("Connect");
				out.writeUTF(plugin.getConfig().getString("LobbyServer"));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.sendPluginMessage(plugin, "BungeeCord", b.toByteArray());
			}
			Bukkit.reload();
		}
	}
}
