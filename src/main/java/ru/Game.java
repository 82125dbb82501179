/*
 * Holds the minigame's static flags and starts or ends a round. start builds teams only when
 * exactly four, five or six players are online, then deals the players into them in order. Pacstop
 * and Ghoststop announce the winner in chat and raise the reload flag plus one end flag.
 * ScoreboardStats reads canStart and the two end flags to pick which sidebar to draw, so these
 * flags are state shared across the plugin.
 */
package ru;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Game {

	/**
	 * All flags are static, so every caller shares one copy. canStart switches the sidebar from
	 * the lobby screens to the game screens, and the two end flags pick the winner line.
	 */
	private static boolean canStart = false;
	private static boolean ScoreEndPM = false;
	private static boolean ScoreEndGT = false;
	private static boolean hasStarted = false;
	private static boolean reload = false;


	public static boolean canStart() {

		return canStart;

	}
	
	public static boolean ScoreEndPM() {

		return ScoreEndPM;

	}
	public static boolean ScoreEndGT() {

		return ScoreEndGT;

	}

	public static void setCanStart(boolean value) {

		canStart = value;

	}
	public static void setScoreEndPM(boolean value) {

		ScoreEndPM = value;

	}
	public static boolean Reload() {
		
		return reload;
		
	}
	
	public static void setReload(boolean value) {

		reload = value;

	}
	
	public static void setScoreEndGT(boolean value) {

		ScoreEndGT = value;

	}

	public static boolean hasStarted() {

		return hasStarted;

	}

	/**
	 * Only counts of four, five and six are handled, each by its own block, which adds one more
	 * ghost team for each extra player. With any other count no team is made and hasStarted is
	 * untouched.
	 */
	@SuppressWarnings("deprecation")
	public static void start(){


 		// Распределение игроков по отдельным командам
		if (Bukkit.getOnlinePlayers().length == 4) {

			new Team("Ghost1", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("PacMan", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost2", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost3", new Location(Bukkit.getWorld("world"), 291,81, 340));

			hasStarted = true;
			// Players are dealt to teams by index, in the order getAllTeams returns them, and i
			// wraps to 0 at the list size. For example, with a list of four, a fifth player gets
			// index 0.
			int i = 0;
			
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (i >= Team.getAllTeams().size()) {

					i = 0;
				}
				Team.getAllTeams().get(i).add(player);
				++i;
				player.setGameMode(GameMode.SURVIVAL);

			}
		}

		if (Bukkit.getOnlinePlayers().length == 6) {

			new Team("Ghost1", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("PacMan", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost2", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost3", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost4", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost5", new Location(Bukkit.getWorld("world"), 291,81, 340));

			hasStarted = true;
			int i = 0;
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (i >= Team.getAllTeams().size()) {

					i = 0;
				}
				Team.getAllTeams().get(i).add(player);
				++i;
				player.setGameMode(GameMode.SURVIVAL);


			}
		}
		if (Bukkit.getOnlinePlayers().length == 5) {

			new Team("Ghost1", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("PacMan", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost2", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost3", new Location(Bukkit.getWorld("world"), 291,81, 340));
			new Team("Ghost4", new Location(Bukkit.getWorld("world"), 291,81, 340));


			hasStarted = true;
			int i = 0;
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (i >= Team.getAllTeams().size()) {

					i = 0;
				}
				Team.getAllTeams().get(i).add(player);
				++i;
				
				player.setGameMode(GameMode.SURVIVAL);

			}
		}

}
	
	/**
	 * The flags are set inside the per-player loop, so with nobody online neither reload nor
	 * ScoreEndPM changes. Otherwise the next sidebar refresh shows the PacMan end screen.
	 */
	public static void Pacstop() {
		
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.sendMessage(ChatColor.AQUA+"        ");
			p.sendMessage(ChatColor.GREEN+"        ");
			p.sendMessage(ChatColor.GREEN+"             Pacman");
			p.sendMessage(ChatColor.GOLD+"        ");
			p.sendMessage(ChatColor.YELLOW+"      Победитель "+ChatColor.GRAY+"-"+ChatColor.RED+" Pacman ");
			p.sendMessage(ChatColor.GRAY+"        ");
			p.sendMessage(ChatColor.GOLD+"      Вы заработали 'Vault' монет");
			p.sendMessage(ChatColor.DARK_AQUA+"        ");
			p.sendMessage(ChatColor.DARK_BLUE+"        ");
			p.sendMessage(ChatColor.DARK_GRAY+"        ");
			setReload(true);
			setScoreEndPM(true);

		}
	}
	/**
	 * Works like Pacstop but names the ghosts as winner, raises ScoreEndGT and omits Pacstop's two
	 * leading blank lines. Here too the flags change only if at least one player is online.
	 */
	public static void Ghoststop() {
		
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.sendMessage(ChatColor.GREEN+"             Pacman");
			p.sendMessage(ChatColor.GOLD+"        ");
			p.sendMessage(ChatColor.YELLOW+"      Победитель "+ChatColor.GRAY+"-"+ChatColor.RED+" Призраки ");
			p.sendMessage(ChatColor.GRAY+"        ");
			p.sendMessage(ChatColor.GOLD+"      Вы заработали 'Vault' монет");
			p.sendMessage(ChatColor.DARK_AQUA+"        ");
			p.sendMessage(ChatColor.DARK_BLUE+"        ");
			p.sendMessage(ChatColor.DARK_GRAY+"        ");
			setReload(true);
			setScoreEndGT(true);
		}
	}

}
