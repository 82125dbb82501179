// Stand-in for the Bukkit server API: a connected player.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Only part of Bukkit's Player: getters such as getGameMode and getLevel are left out.
 */
public interface Player extends Entity, CommandSender {
	void setGameMode(GameMode mode);

	void setLevel(int level);

	PlayerInventory getInventory();

	void updateInventory();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	void setScoreboard(Scoreboard scoreboard);

	void sendPluginMessage(Plugin source, String channel, byte[] message);
}
