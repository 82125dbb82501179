package ru;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.StandInObjective;
import org.bukkit.craftbukkit.StandInScore;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.scoreboard.DisplaySlot;
import org.yaml.snakeyaml.Yaml;

/**
 * A stand-in server in a folder of its own, with the plugin loaded from the build output through
 * its plugin.yml by a fresh class loader, driven by console lines.
 *
 * Points: lobby 0 70 0, Ghost N at 10+N 64 10, PacMan N at 20+N 64 20, DropItem N at 30+N 64 30.
 * Joined in this order: Alice is Ghost1, Bob PacMan, Carol Ghost2, Dave Ghost3, Eve Ghost4, Fred Ghost5.
 */
class Arena {
	final StandInServer server;
	private final File folder;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();

	Arena(File folder, String config) throws IOException {
		this.folder = folder;
		if (config != null) {
			File file = new File(folder, "plugins/PacMan/config.yml");
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		server = new StandInServer(folder, new PrintStream(console, true, "UTF-8"));
		server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugins();
	}

	/** Runs console lines and gives what the console printed meanwhile. */
	String run(String... lines) {
		int from = console.size();
		for (String line : lines) {
			Main.execute(server, line);
		}
		return new String(Arrays.copyOfRange(console.toByteArray(), from, console.size()), StandardCharsets.UTF_8);
	}

	/** An op admin sets every point where it stands, then leaves. */
	void setPoints() {
		run("join admin op", "move admin 0 70 0", "cmd admin /PacMan SetSpawn Lobby");
		for (int n = 1; n <= 6; n++) {
			if (n <= 5) {
				run("move admin " + (10 + n) + " 64 10", "cmd admin /PacMan SetSpawn Ghost " + n);
				run("move admin " + (30 + n) + " 64 30", "cmd admin /PacMan SetSpawn DropItem " + n);
			}
			run("move admin " + (20 + n) + " 64 20", "cmd admin /PacMan SetSpawn PacMan " + n);
		}
		run("quit admin");
	}

	/** Points set, four players in, the lobby countdown run out: teams dealt, the game countdown at 310. */
	String startRound() {
		setPoints();
		return run("join Alice", "join Bob", "join Carol", "join Dave", "tick 320");
	}

	/** startRound, then the ten seconds at the points: costumes on, 299 seconds left. */
	void startGame() {
		startRound();
		run("tick 220");
	}

	Map<String, Object> config() throws IOException {
		try (InputStream in = new FileInputStream(new File(folder, "plugins/PacMan/config.yml"))) {
			return new Yaml().load(in);
		}
	}

	/** A player's world and coordinates, as "world X Y Z". */
	String at(String name) {
		return server.getPlayer(name).getWorld().getName() + " " + server.getPlayer(name).getLocation();
	}

	/** The title, then "SCORE LINE" from the highest score down, colour codes stripped. */
	List<String> sidebar(String name) {
		StandInObjective sidebar = server.getPlayer(name).getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		List<String> lines = new ArrayList<String>();
		lines.add(ChatColor.stripColor(sidebar.getDisplayName()));
		for (StandInScore score : sidebar.getLines()) {
			lines.add(score.getScore() + " " + ChatColor.stripColor(score.getEntry()));
		}
		return lines;
	}
}
