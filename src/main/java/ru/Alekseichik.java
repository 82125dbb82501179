/*
 * Runs a Bukkit plugin's startup, player join and quit, and the scheduling of its countdown tasks.
 * On enable it seeds config values, registers its own join and quit handlers and several other
 * listeners, binds the PacMan command, and opens the BungeeCord outgoing channel. Each countdown
 * phase resets a static timer field on its runnable class, then schedules a repeating sync task.
 * The task ID goes into a static field so the matching stop method can cancel it. Joins reset the
 * player and send them to the configured lobby, and quits can abort, end or reload a round.
 */
package ru;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class Alekseichik extends JavaPlugin implements Listener {
	private World world;
	/**
	 * Scheduler task IDs for the countdown phases, kept static so any stop method can cancel the
	 * task that the matching start method stored.
	 */
	public static int startCountdownId;
	public static int startCountdownIde;
	public static int countdownPJTask;
	public static int cdGameTask;
	public static int countdownGameTask;
	public static int pacManPowerUpTask;
	public static int countdownGameReloadTask;
	Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
	Set<String> set = new HashSet<String>();
	Set<String> canLeave = new HashSet<String>();
	Set<String> channelOn = new HashSet<String>();
	Set<String> pvpEnable = new HashSet<String>();
	HashMap<String, Integer> teamJoins = new HashMap<String, Integer>();
	int taskID;

    /**
     * Turns off autosave on every loaded world when the plugin is disabled.
     */
    public void onDisable() {
		for (World currentWorld : Bukkit.getWorlds()) {
			currentWorld.setAutoSave(false);
		}
	}




	public void onEnable () {
		// Copies the bundled defaults into the live config and writes them to disk before any
		// value below is read.
		getConfig().options().copyDefaults(true);
        saveConfig();
        // Reads the key spelled "HealtPM" as it stands and copies its value into "number".
        int HealthPM = getConfig().getInt("HealtPM");
        getConfig().set("number", HealthPM);
		getConfig().set("TimeWarning", 1000);
		getConfig().set("TimeWarning3", 1000);
		// PlayerONL is reset to 0 on every enable; OnQuit lowers it when non-PacMan players leave
		// a running game.
		getConfig().set("PlayerONL", 0);
		PluginManager pm;
		 // Registers this class's OnJoin and OnQuit handlers; a failure is only printed, and the
		 // manager is fetched again below either way.
		 try
		    {
			 	pm = getServer().getPluginManager();
				pm.registerEvents(this, this);
		    }
		    catch (Exception ex)
		    {
		      ex.printStackTrace();
		    }

		pm = getServer().getPluginManager();
		getCommand("PacMan").setExecutor(new Commands (this));
		pm.registerEvents(new PlayerInter(this), this);
		pm.registerEvents(new DropSpawn(this), this);
		pm.registerEvents(new ScoreboardStats(this), this);
		pm.registerEvents(new Commands(this), this);
		// Registers the BungeeCord outgoing channel so the plugin can send plugin messages through
		// a BungeeCord proxy.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// Config
		getConfig().options().copyDefaults(true);
        saveConfig();

	}


	// Start Method
	public static void start() {

	}

	// Stop Method
	public void stop() {

	}

	public void registerListeners() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new DropSpawn(this), this);
		pm.registerEvents(new Commands(this), this);
	}

	/**
	 * Each start method writes the runnable's static starting value first, then schedules it with
	 * a 20-tick delay and a 20-tick period, about one run per second at the normal tick rate.
	 */
	public void startCountdownPJ() {
			StartCountdownPJ.timeUntilStarter = 15;
			countdownPJTask = getServer().getScheduler().scheduleSyncRepeatingTask(this, new StartCountdownPJ(this), 20, 20);
	}
	public void startCountdownGame() {
		StartCountdownGame.timeUntilGame = 310;
		countdownGameTask = getServer().getScheduler().scheduleSyncRepeatingTask(this, new StartCountdownGame(this), 20, 20);
	}
	public void PacManPickupPU() {
		CountdownPacManD.timeUntils = 30;
		pacManPowerUpTask = getServer().getScheduler().scheduleSyncRepeatingTask(this, new CountdownPacManD(this), 20, 20);
}
	/**
	 * Cancels whatever task ID PacManPickupPU last stored.
	 */
	public void stopPacManPU() {
	Bukkit.getScheduler().cancelTask(Alekseichik.pacManPowerUpTask);
}
	public void startCountdownGameReload() {
		StartCountdownGameReload.timeUntilReload = 20;
		countdownGameReloadTask = getServer().getScheduler().scheduleSyncRepeatingTask(this, new StartCountdownGameReload(this), 20, 20);
	}


	public void stopCountdownGame() {
		Bukkit.getScheduler().cancelTask(Alekseichik.countdownGameTask);
	}
	public void startCdGames() {
		StartCdGame.startGametime = 300;
		cdGameTask = getServer().getScheduler().scheduleSyncRepeatingTask(this, new StartCdGame(this), 20, 20);
	}
	public void stopCountdowna() {
		Bukkit.getScheduler().cancelTask(Alekseichik.startCountdownIde);
	}
	public void stopCountdownPJ() {
		Bukkit.getScheduler().cancelTask(Alekseichik.countdownPJTask);

	}

	public void setupConfig() {

	}



	public void stopCountdown() {
		Bukkit.getScheduler().cancelTask(Alekseichik.startCountdownId);
	}



	//Events
	@SuppressWarnings("static-access")
	@EventHandler
	public void OnJoin(PlayerJoinEvent e) {
		// Resets the joining player to survival with an empty inventory and armor, a single green
		// "Kits" diamond sword, level 0, and no invisibility, speed or jump effects.
		Player pj = e.getPlayer();
		final FileConfiguration config = getConfig();
		Location loc = pj.getLocation();
		ItemStack is = new ItemStack (Material.DIAMOND_SWORD);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ChatColor.GREEN + "Kits");
		is.setItemMeta(im);
		// The lobby world name and coordinates are the values written by "/PacMan SetSpawn Lobby".
		String w = config.getString("WorldLobby");
		pj.setGameMode(GameMode.SURVIVAL);
		pj.teleport(loc);
		pj.getInventory().clear();
		pj.getInventory().setArmorContents(null);
		pj.getInventory().addItem(is);
		pj.updateInventory();
		pj.setLevel(0);
		pj.removePotionEffect(PotionEffectType.INVISIBILITY);
		pj.removePotionEffect(PotionEffectType.SPEED);
		pj.removePotionEffect(PotionEffectType.JUMP);
		double x = getConfig().getDouble("XTeamLobby");
		double y = getConfig().getDouble("YTeamLobby");
		double z = getConfig().getDouble("ZTeamLobby");
		float  yw = (float) getConfig().getDouble("YWTeamLobby");
		float  ph = (float) getConfig().getDouble("PHTeamLobby");
		Location loc1 = new Location(Bukkit.getWorld(w), x, y, z, yw, ph);
		pj.teleport(loc1);

		// Exactly four online players stops the startCountdownId task and starts the 15-second
		// pre-join countdown; a fifth join does not restart it.
		if(Bukkit.getOnlinePlayers().length == 4) {
			stopCountdown();
			startCountdownPJ();
		}

}
	@EventHandler
    public void OnQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// An empty quit message keeps the server from broadcasting the departure.
		e.setQuitMessage("");
		// If the pre-join countdown is still running with four players listed, everyone is told
		// and the countdown is cancelled; the leaving player is still counted during this event.
		if(StartCountdownPJ.timeUntilStarter > 0 && Bukkit.getOnlinePlayers().length == 4) {
			for(Player p1: Bukkit.getOnlinePlayers()) {
				p1.sendMessage(ChatColor.GOLD + getConfig().getString("MessagePlayersNotMissing"));
				stopCountdownPJ();
			}
		}

		// In a started game that is not reloading, a quitting PacMan-team player stops the game
		// countdown, starts the 20-second reload countdown and calls Ghoststop. Any other quitter
		// lowers PlayerONL in memory only, without saving the config.
		if(Game.canStart() && !Game.Reload()) {
			if (Team.getTeam(p).equals(Team.getTeam("PacMan"))) {
					stopCountdownGame();
					startCountdownGameReload();
					Game.Ghoststop();
			} else {
				int d = getConfig().getInt("PlayerONL");
				d -= 1;
				getConfig().set("PlayerONL", d);
			}

		}
		// When PlayerONL reaches 1 outside a reload, the reload countdown starts and Pacstop runs;
		// for example, 2 remaining, one ghost quits, 1 triggers this.
		if(getConfig().getInt("PlayerONL") == 1 && !Game.Reload()) {
			startCountdownGameReload();
			Game.Pacstop();
		}
	}





}
