// Stand-in for the Bukkit server: a connected player, who prints on the console what it is sent.
package org.bukkit.craftbukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class StandInPlayer extends StandInEntity implements Player {
	private final StandInServer server;
	private final String name;
	private final boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	private final StandInInventory inventory = new StandInInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Map<PotionEffectType, Long> effectEnds = new HashMap<PotionEffectType, Long>();
	private StandInScoreboard scoreboard;

	/** An op has every permission; anybody else none. */
	public StandInPlayer(StandInServer server, String name, boolean op, Location location) {
		super(location);
		this.server = server;
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		say(ChatColor.stripColor(message));
	}

	@Override
	public boolean teleport(Location to) {
		super.teleport(to);
		say("teleported to " + to.getWorld().getName() + " " + to);
		return true;
	}

	/**
	 * Walks to a place: a handler's teleport stands, a cancelled move leaves the player where it
	 * was, else the player arrives.
	 */
	public void move(Location to) {
		Location from = location;
		PlayerMoveEvent event = new PlayerMoveEvent(this, to.clone());
		server.getPluginManager().callEvent(event);
		if (location != from) {
			return;
		}
		if (event.isCancelled()) {
			say("stays at " + from);
		} else {
			location = event.getTo().clone();
			say("moved to " + location);
		}
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public StandInInventory getInventory() {
		return inventory;
	}

	@Override
	public void updateInventory() {
	}

	/** An effect of a type the player already has is refused, as the server does. */
	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		effectEnds.put(effect.getType(), server.getScheduler().getCurrentTick() + effect.getDuration());
		return true;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		effectEnds.remove(type);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** Ends the effects whose time is up at this tick. */
	public void expireEffects(long tick) {
		for (PotionEffectType type : new ArrayList<PotionEffectType>(effects.keySet())) {
			if (effectEnds.get(type) <= tick) {
				removePotionEffect(type);
			}
		}
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		say("sound " + sound);
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		say("effect " + effect);
	}

	public StandInScoreboard getScoreboard() {
		return scoreboard;
	}

	/** Takes the scoreboards that the server's manager hands out. */
	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = (StandInScoreboard) scoreboard;
	}

	/** Refused on a channel the plugin has not registered as outgoing. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Plugin " + ((JavaPlugin) source).getName() + " is not registered to send on " + channel);
		}
		String text = new String(message, StandardCharsets.UTF_8).replaceAll("\\p{Cntrl}+", " ").trim();
		say("plugin message on " + channel + ": " + text);
	}

	private void say(String text) {
		server.log("[" + name + "] " + text);
	}
}
