/*
 * Drives the plugin through an Arena, a test server in a temporary folder, by console lines. Each
 * test checks one behaviour from what the console printed, the players' places, inventories,
 * effects and sidebars, and the config.yml the plugin saved. Each test gets a fresh folder and a
 * fresh Arena whose config already holds HealtPM 5. Time passes only through tick lines; at
 * Bukkit's 20 ticks a second, tick 20 is one second. Several tests start from Arena.startRound or
 * Arena.startGame, so their tick counts run on from the state those leave.
 */
package ru;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInScoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of the plugin. */
class JobsTest {
	/**
	 * JUnit gives each test a new empty folder, so no config.yml or set points carry over from
	 * another test.
	 */
	@TempDir
	File dir;
	Arena arena;

	@BeforeEach
	void start() throws IOException {
		// HealtPM 5 is written before the plugin is enabled; the tests then expect the lives,
		// saved as number, to read 5.
		arena = new Arena(dir, "HealtPM: 5\n");
	}

	@Test
	void enableWritesTheConfigAndDisableTurnsAutosaveOff() throws IOException {
		// The test wrote only HealtPM, so every other key checked here must have been saved by the
		// plugin while it was enabled.
		Map<String, Object> config = arena.config();
		assertEquals(5, config.get("number"));
		assertEquals(1000, config.get("TimeWarning"));
		assertEquals(1000, config.get("TimeWarning3"));
		assertEquals("lobby", config.get("LobbyServer"));
		// The round-end Connect message goes out on this channel, and Bukkit refuses plugin
		// messages on an outgoing channel that was never registered.
		assertTrue(arena.server.getMessenger().isOutgoingChannelRegistered(arena.server.getPluginManager().getPlugins().get(0), "BungeeCord"));
		arena.server.shutdown();
		assertFalse(arena.server.getWorld("world").isAutoSave());
	}

	@Test
	void pacManCommandGivesHintHelpOrNoPermission() {
		// Only admin joins with op; the test expects guest, without it, to be refused.
		arena.run("join admin op", "join guest");
		// A bare /PacMan gives the hint, help also works with the label in lower case, and a
		// player without permission gets the refusal instead of the help page.
		String out = arena.run("cmd admin /PacMan", "cmd admin /pacman help", "cmd guest /PacMan help");
		assertTrue(out.contains("[admin] Type /PacMan help for the help page."));
		assertTrue(out.contains("[admin]                       Commands:"));
		assertTrue(out.contains("[guest] [PacMan] У вас нет прав на эту команду"));
		assertFalse(out.contains("[guest]                       Commands:"));
		// From the console the plugin answers only that a player is needed.
		assertTrue(arena.run("cmd console /PacMan help").contains("[CONSOLE] Only a player can use this command."));
	}

	@Test
	void setSpawnSavesTheAdminsPlace() throws IOException {
		// The admin stands at 10.5 64 -3.25 facing yaw 90 and pitch 12; all five numbers must come
		// back as doubles in XG2, YG2, ZG2, YWG2 and PHG2, while WorldGhost holds just the world
		// name.
		arena.run("join admin op", "move admin 10.5 64 -3.25 90 12");
		assertTrue(arena.run("cmd admin /PacMan SetSpawn Ghost 2").contains("[admin] [PacMan] SpawnPoint Ghost 2"));
		Map<String, Object> config = arena.config();
		assertEquals("world", config.get("WorldGhost"));
		assertEquals(Arrays.asList(10.5, 64.0, -3.25, 90.0, 12.0),
				Arrays.asList(config.get("XG2"), config.get("YG2"), config.get("ZG2"), config.get("YWG2"), config.get("PHG2")));
		// Incomplete SetSpawn lines, with no kind or with DropItem but no number, print this usage
		// line.
		String usage = "[admin] /PacMan [help | SetSpawn Lobby | SetSpawn PlayerDeath | SetSpawn Ghost 1-5 | SetSpawn PacMan 1-6 | SetSpawn DropItem 1-5]";
		assertTrue(arena.run("cmd admin /PacMan SetSpawn").contains(usage));
		assertTrue(arena.run("cmd admin /PacMan SetSpawn DropItem").contains(usage));
	}

	@Test
	void joinSendsToTheLobbyAndTheFourthStartsTheCountdown() {
		// With the points set and three players in, the count is below the minimum of four, so
		// twenty seconds of ticks bring no countdown sound.
		arena.setPoints();
		arena.run("join Alice", "join Bob", "join Carol");
		assertEquals("world 0 70 0", arena.at("Alice"));
		// A joining player's 36 slots hold only the Kits sword, in the first slot: one entry
		// followed by 35 nulls.
		assertEquals("[DIAMOND_SWORD \"Kits\", " + "null, ".repeat(34) + "null]", Arrays.toString(arena.server.getPlayer("Alice").getInventory().getContents()));
		assertFalse(arena.run("tick 400").contains("NOTE_PIANO"));
		// The fourth join starts the lobby countdown, whose NOTE_PIANO beat reaches the players
		// within six seconds.
		arena.run("join Dave");
		assertTrue(arena.run("tick 120").contains("[Alice] sound NOTE_PIANO"));
	}

	@Test
	void lobbyCountdownDealsTeamsAndStartsTheGame() throws IOException {
		// Following Arena's join order, Alice, Carol and Dave are Ghost 1 to 3 at 11, 12 and 13 64
		// 10, and Bob is PacMan 1 at 21 64 20.
		String out = arena.startRound();
		assertEquals("world 11 64 10", arena.at("Alice"));
		assertEquals("world 21 64 20", arena.at("Bob"));
		assertEquals("world 12 64 10", arena.at("Carol"));
		assertEquals("world 13 64 10", arena.at("Dave"));
		assertTrue(out.contains("[Dave] Добро пожаловать в PacMan!"));
		// One more second in, each player's level reads 10, which is the hold at the points that
		// Arena.startGame waits out.
		arena.run("tick 20");
		assertEquals(10, arena.server.getPlayer("Alice").getLevel());
		// The dealt player count is saved in PlayerONL, and GhostP also reads 4.
		assertEquals(4, arena.config().get("PlayerONL"));
		assertEquals(4, arena.config().get("GhostP"));
	}

	@Test
	void quitInTheLobbyCountdownStopsIt() {
		arena.setPoints();
		// tick 100 is five seconds into the countdown. Dave leaving drops the count to three,
		// which halts the countdown with a message to those left.
		arena.run("join Alice", "join Bob", "join Carol", "join Dave", "tick 100");
		assertTrue(arena.run("quit Dave").contains("[Alice] Игроков не хватает, отсчёт остановлен"));
		assertFalse(arena.run("tick 400").contains("NOTE_PIANO"));
	}

	@Test
	void gameCountdownHoldsDressesAndDropsStars() {
		arena.startRound();
		// During the hold, each second plays NOTE_STICKS and any move is undone, so Alice stays on
		// her Ghost 1 point.
		assertTrue(arena.run("tick 20").contains("[Alice] sound NOTE_STICKS"));
		arena.run("move Alice 5 64 5", "move Alice 6 64 6");
		assertEquals("world 11 64 10", arena.at("Alice"));
		// 200 more ticks end the hold, 220 ticks after startRound. From then on Bob wears gold
		// with a gold block in the helmet slot, and Alice wears leather dyed #FFA500 with JUMP
		// 100000 and invisibility. Moves now go through.
		arena.run("tick 200");
		StandInPlayer alice = arena.server.getPlayer("Alice");
		assertEquals("[GOLD_BOOTS, GOLD_LEGGINGS, GOLD_CHESTPLATE, GOLD_BLOCK]",
				Arrays.toString(arena.server.getPlayer("Bob").getInventory().getArmorContents()));
		assertEquals("[LEATHER_BOOTS #FFA500, LEATHER_LEGGINGS #FFA500, LEATHER_CHESTPLATE #FFA500, LEATHER_HELMET #FFA500]",
				Arrays.toString(alice.getInventory().getArmorContents()));
		assertEquals("[JUMP 100000, INVISIBILITY 1]", alice.getActivePotionEffects().toString());
		arena.run("move Alice 5 64 5", "move Alice 6 64 6");
		assertEquals("world 6 64 6", arena.at("Alice"));
		// Eleven more seconds strike lightning at DropItem point 5, 35 64 30, and drop a
		// NETHER_STAR named PacMan there; left alone for 29 more seconds, it is removed and the
		// world holds no items.
		String out = arena.run("tick 220");
		assertTrue(out.contains("[world] lightning at 35 64 30"));
		assertTrue(out.contains("[world] item NETHER_STAR \"PacMan\" dropped at 35 64 30"));
		assertTrue(arena.run("tick 580").contains("[world] item NETHER_STAR removed"));
		assertTrue(arena.server.getWorld("world").getItems().isEmpty());
	}

	@Test
	void ghostCatchingPacManCostsALifeAndMovesHim() throws IOException {
		arena.startGame();
		// A mob's hit on PacMan is cancelled and prints nothing else, since the whole output must
		// equal this one line.
		assertEquals("[Bob] damage from mob cancelled" + System.lineSeparator(), arena.run("hit mob Bob"));
		// Bob first leaves his point, so the catch must move him back onto one of the PacMan
		// points from 21 to 26 64 20.
		arena.run("move Bob 40 64 40");
		// The ghost's hit brings a broadcast and PISTON_RETRACT to the others, checked here on
		// Carol, and the saved lives drop from 5 to 4.
		String out = arena.run("hit Alice Bob", "tick 20");
		assertTrue(out.contains("[Carol] [PacMan] Alice поймал PacMan!"));
		assertTrue(out.contains("[Carol] sound PISTON_RETRACT"));
		assertTrue(arena.at("Bob").matches("world 2[1-6] 64 20"), arena.at("Bob"));
		assertEquals(4, arena.config().get("number"));
	}

	@Test
	void starGivesPacManTenSecondsToSendGhostsBack() {
		arena.startGame();
		// 220 ticks after startGame the star lies at 35 64 30; Bob stands on it and Alice stands
		// apart at 40 64 40.
		arena.run("tick 220", "move Bob 35 64 30", "move Alice 40 64 40");
		// Without the star, PacMan's hit does not send a ghost back.
		assertFalse(arena.run("hit Bob Alice").contains("[Alice] teleported"));
		// Picking the star up announces it, removes it from the world and gives Bob SPEED 2; after
		// that, his hit sends Alice to her Ghost 1 point.
		String out = arena.run("pickup Bob", "move Bob 36 64 31");
		assertTrue(out.contains("[Carol] [PacMan] PacMan съел звезду! Призраки, бегите!"));
		assertTrue(out.contains("[world] item NETHER_STAR removed"));
		assertTrue(arena.server.getPlayer("Bob").getActivePotionEffects().toString().contains("SPEED 2"));
		assertTrue(arena.run("hit Bob Alice").contains("[Alice] teleported to world 11 64 10"));
		arena.run("move Alice 40 64 40");
		// Eleven seconds on, lightning marks Bob's spot and his hits stop sending ghosts back.
		assertTrue(arena.run("tick 220").contains("[world] lightning at 36 64 31"));
		assertFalse(arena.run("hit Bob Alice").contains("[Alice] teleported"));
	}

	@Test
	void sidebarShowsLobbyCountdownGameAndEnd() {
		arena.setPoints();
		// With three players after one second, the waiting sidebar counts scores down from 15,
		// with blank lines kept as empty entries.
		arena.run("join Alice", "join Bob", "join Carol", "tick 20");
		assertEquals(Arrays.asList("PacMan - Ожидание", "15 ", "14 Игроки: 3/6", "13 Минимум: 4", "12 Карта: PacMan", "11 ",
				"10 Ждём игроков", "9 ", "8 Сервер: PacMan"), arena.sidebar("Alice"));
		// With Dave in, two seconds later the countdown title shows 14 seconds to the start.
		arena.run("join Dave", "tick 40");
		List<String> countdown = arena.sidebar("Alice");
		assertEquals("PacMan - Скоро старт", countdown.get(0));
		assertTrue(countdown.contains("14 Игроки: 4/6") && countdown.contains("10 До старта: 14"), countdown.toString());
		// Fifteen more seconds reach the game sidebar with 300 seconds and 5 lives.
		arena.run("tick 300");
		assertEquals(Arrays.asList("PacMan - Игра", "15 ", "14 Игроков: 4", "12 ", "11 Жизни: 5", "10 Время: 300 "), arena.sidebar("Alice"));
		// Bob is kept so his scoreboard can be checked after he leaves. The end sidebar names the
		// Ghosts as winner, and two seconds later Bob still holds the same scoreboard object he
		// had when he quit.
		StandInPlayer bob = arena.server.getPlayer("Bob");
		arena.run("quit Bob", "tick 20");
		assertEquals(Arrays.asList("PacMan - Конец игры", "15 ", "14 ", "13 ", "12 Победитель:", "11 Ghosts", "10 ", "9 ", "8 "),
				arena.sidebar("Alice"));
		StandInScoreboard left = bob.getScoreboard();
		arena.run("tick 40");
		assertSame(left, bob.getScoreboard());
	}

	@Test
	void noDamageAndNoFire() {
		// No points are set and no round runs, yet fall damage, a player's hit and fire are all
		// cancelled.
		arena.run("join Alice", "join Bob");
		String out = arena.run("hurt Alice", "hit Alice Bob", "ignite 1 64 1");
		assertTrue(out.contains("[Alice] fall damage cancelled"));
		assertTrue(out.contains("[Bob] damage from Alice cancelled"));
		assertTrue(out.contains("[world] fire at 1 64 1 cancelled"));
	}

	@Test
	void timeOutEndsTheRoundSendsPlayersToTheLobbyAndReloads() throws IOException {
		// startGame leaves 299 seconds and one catch brings the lives to 4; then 6000 ticks, 300
		// seconds, run the clock out with PacMan the winner.
		arena.startGame();
		arena.run("hit Alice Bob");
		assertTrue(arena.run("tick 6000").contains("[Alice]       Победитель - Pacman "));
		// For 19 seconds after the end nothing is sent. The twentieth second sends the players to
		// the lobby server over BungeeCord and reloads.
		assertFalse(arena.run("tick 380").contains("plugin message"));
		String out = arena.run("tick 20");
		assertTrue(out.contains("[Alice] plugin message on BungeeCord: Connect lobby"));
		assertTrue(out.contains("Reload complete."));
		// The reload restores the lives to 5. The four players stay online, so Eve makes five and
		// the lobby countdown starts.
		assertEquals(5, arena.config().get("number"));
		arena.run("join Eve", "tick 20");
		assertEquals("PacMan - Скоро старт", arena.sidebar("Eve").get(0));
	}
}
