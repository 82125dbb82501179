/*
 * Shows each joined player a sidebar that is rebuilt about once a second. Joining draws it at once
 * and starts a repeating task, whose id is kept under the player's name so that quitting can
 * cancel it. Each rebuild reads labels from the plugin config and Game's flags to draw one of four
 * screens: end of round, running game, lobby waiting with under four players, or lobby countdown
 * with four or more.
 */
package ru;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreboardStats extends MGListener{

	public static int timeUntilStarter;
	public static int timeUntilStart;
	private World world;
	/**
	 * Maps a player name to the id of that player's repeating refresh task.
	 */
	private HashMap<String, Integer> updates = new HashMap<String, Integer>();



	public ScoreboardStats(Alekseichik plugin) {

		super(plugin);
	}




	@EventHandler
	public void OnJoin (PlayerJoinEvent e) {

		final Player pj = e.getPlayer();
		ScoreBoardUpdate(pj);

		// The task first runs after 20 ticks and then every 20 ticks, about once a second. The
		// returned task id is what OnQuit cancels.
		updates.put(pj.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

			@Override
			public void run() {
				
				ScoreBoardUpdate(pj);

			}

		}, 20L, 20L));

	}

	@EventHandler
	public void OnQuit (PlayerQuitEvent e) {
		// remove both drops the entry and returns its id. Null means no task was stored for that
		// name, so nothing is cancelled.
		Integer update = updates.remove(e.getPlayer().getName());
		if (update != null) {
			Bukkit.getScheduler().cancelTask(update);
		}
	}

	


	public void ScoreBoardUpdate(Player p) {
		
		FileConfiguration config = plugin.getConfig();
		// saveConfig writes the config out on every call, which with the join task means once per
		// second for each joined player.
		plugin.saveConfig();

		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A new scoreboard on each call means lines from the previous state never linger.
		Scoreboard scoreboard = manager.getNewScoreboard();
		Objective obj = scoreboard.registerNewObjective("Board", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

			// The loop variable is not read: the body rebuilds the same entries and sets the board
			// on p once per online player.
			for (Player pa : Bukkit.getOnlinePlayers()) {
					
					// When canStart is true exactly one of the two game screens is drawn, and the
					// end screen is chosen if either end flag is set.
					if(Game.canStart()==true && (Game.ScoreEndPM()||Game.ScoreEndGT())) {

						obj.setDisplayName(ChatColor.GOLD+(config.getString("DisplayNameEndGame")));

						// Entries are keyed by their text, so blank lines use different colour
						// prefixes to stay distinct, since two plain empty strings would merge
						// into one line. Higher scores sit higher in the sidebar.
						Score space = obj.getScore("");
						space.setScore(15);

						Score space1 = obj.getScore(ChatColor.YELLOW+"");
						space1.setScore(14);
						
						Score space2 = obj.getScore(ChatColor.RED+"");
						space2.setScore(13);

						Score space12 = obj.getScore(ChatColor.WHITE+(config.getString("EGscore12")));
						space12.setScore(12);
						// If both end flags are set, both winner lines appear, tied at 11.
						if (Game.ScoreEndPM()) {
							Score space3 = obj.getScore(ChatColor.RED+"PacMan");
							space3.setScore(11);
						}
						if (Game.ScoreEndGT()) {
							Score space3 = obj.getScore(ChatColor.RED+"Ghosts");
							space3.setScore(11);
						}
						Score space123 = obj.getScore(ChatColor.WHITE+"");
						space123.setScore(10);

						Score space14 = obj.getScore(ChatColor.DARK_AQUA+"");
						space14.setScore(9);

						Score space15 = obj.getScore(ChatColor.DARK_BLUE+"");
						space15.setScore(8);

					}					
					if(Game.canStart()==true && !Game.ScoreEndPM() && !Game.ScoreEndGT()) {
						
						obj.setDisplayName(ChatColor.GOLD+(config.getString("DisplayNameGame")));

						Score space = obj.getScore("");
						space.setScore(15);

						int b = plugin.getConfig().getInt("PlayerONL");
						Score space1 = obj.getScore(ChatColor.WHITE+(config.getString("Gscore14"))+ChatColor.YELLOW+" "+b);
						space1.setScore(14);

						Score space12 = obj.getScore(ChatColor.RED+"");
						space12.setScore(12);

						Score space3 = obj.getScore(ChatColor.WHITE+(config.getString("Gscore11"))+ChatColor.RED+config.getInt("number"));
						space3.setScore(11);
						
						// The time shown is capped at 300: a value of 450 displays " 300 ", while
						// 120 displays " 120".
						if(StartCountdownGame.timeUntilGame>300) {
							Score space4 = obj.getScore(ChatColor.WHITE+(config.getString("Gscore10"))+" 300 ");
							space4.setScore(10);
						}
						else {
							Score space4 = obj.getScore(ChatColor.WHITE+(config.getString("Gscore10"))+" "+StartCountdownGame.timeUntilGame);
							space4.setScore(10);
						}

					}
					// With canStart false, an end flag set and fewer than four players, neither
					// inner branch matches, so the sidebar gets no entries.
					if(Game.canStart()==false) {
						if(!Game.ScoreEndPM() && !Game.ScoreEndGT() && Bukkit.getOnlinePlayers().length<4) {
							obj.setDisplayName(ChatColor.GOLD+(config.getString("DisplayNameLobbyWaiting")));

							Score space = obj.getScore("");
							space.setScore(15);

							int b = Bukkit.getOnlinePlayers().length;
							// Shows the online count against a fixed six, for example "3/6" with
							// three players online.
							Score space1 = obj.getScore(ChatColor.WHITE+(config.getString("LWscore14"))+ChatColor.YELLOW+" "+b+"/6");
							space1.setScore(14);

							Score space2 = obj.getScore((config.getString("LWscore13"))+ChatColor.YELLOW+" "+"4");
							space2.setScore(13);

							Score space12 = obj.getScore((config.getString("1LWscore12"))+ChatColor.GREEN+" "+(config.getString("2LWscore12")));
							space12.setScore(12);

							Score space3 = obj.getScore(ChatColor.GRAY+"");
							space3.setScore(11);

							Score space4 = obj.getScore(ChatColor.WHITE+(config.getString("LWscore10")));
							space4.setScore(10);

							Score space8 = obj.getScore(ChatColor.DARK_AQUA+"");
							space8.setScore(9);

							Score space9 = obj.getScore((config.getString("1LWscore8"))+ChatColor.RED+(config.getString("2LWscore8")));
							space9.setScore(8);
						}
						// With four or more online, this countdown screen is drawn even if an end
						// flag is set.
						if(Bukkit.getOnlinePlayers().length>=4 && Game.canStart()==false) {
							obj.setDisplayName(ChatColor.GOLD+(config.getString("DisplayNameLobbyCountdown")));

							Score space = obj.getScore("");
							space.setScore(15);

							int b = Bukkit.getOnlinePlayers().length;
							Score space1 = obj.getScore(ChatColor.WHITE+(config.getString("LCscore15"))+ChatColor.YELLOW+" "+b+"/6");
							space1.setScore(14);

							Score space2 = obj.getScore((config.getString("LCscore13"))+ChatColor.YELLOW+" "+"4");
							space2.setScore(13);

							Score space12 = obj.getScore((config.getString("1LCscore12"))+ChatColor.GREEN+(config.getString("2LCscore12")));
							space12.setScore(12);

							Score space3 = obj.getScore(ChatColor.GRAY+"");
							space3.setScore(11);

							// The seconds shown are read from StartCountdownPJ's static counter on
							// each refresh.
							Score space4 = obj.getScore(ChatColor.WHITE+(config.getString("LCscore10"))+" "+StartCountdownPJ.timeUntilStarter);
							space4.setScore(10);

							Score space8 = obj.getScore(ChatColor.DARK_AQUA+"");
							space8.setScore(9);

							Score space9 = obj.getScore((config.getString("1LCscore8"))+ChatColor.RED+(config.getString("2LCscore8")));
							space9.setScore(8);
						}


					}
				

			 
			p.setScoreboard(scoreboard);

		}
	}

}
