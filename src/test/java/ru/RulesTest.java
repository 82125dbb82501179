/*
 * Checks the edge rules that the jobs rest on, each test with a fresh Arena in its own temporary
 * folder. All but one test write no config, so the plugin's own defaults apply. The cases are an
 * invalid point number, a full six-player deal, rounds ended by quits or lost lives, a lobby
 * countdown that opens while a round runs or after a reload, a ghost touching the star, and
 * repeated catches.
 */
package ru;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest {
	@TempDir
	File dir;

	@Test
	void setSpawnWithAPointNumberNoBranchTakesStoresNoPoint() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.run("join admin op", "move admin 7 64 7");
		// Ghost 9 lies outside 1 to 5, so no confirmation is printed and no XG9 key is written.
		assertFalse(arena.run("cmd admin /PacMan SetSpawn Ghost 9", "tick 20").contains("SpawnPoint"));
		assertFalse(arena.config().containsKey("XG9"));
	}

	@Test
	void sixPlayersAreDealtUpToGhost5() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.setPoints();
		// Eve and Fred join five seconds into the countdown and are still dealt Ghost 4 and Ghost
		// 5, at 14 and 15 64 10.
		arena.run("join Alice", "join Bob", "join Carol", "join Dave", "tick 100", "join Eve", "join Fred", "tick 220");
		assertEquals("world 14 64 10", arena.at("Eve"));
		assertEquals("world 15 64 10", arena.at("Fred"));
		assertEquals(6, arena.config().get("PlayerONL"));
	}

	@Test
	void pacManQuittingHandsTheGhostsTheRoundAndStopsTheGame() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.startGame();
		// PacMan leaving mid-game gives the ghosts the round, and no star drops 11 seconds later.
		assertTrue(arena.run("quit Bob").contains("[Alice]       Победитель - Призраки "));
		assertFalse(arena.run("tick 220").contains("lightning"));
	}

	@Test
	void aLobbyCountdownThatCannotStartARoundStopsAtZero() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.startGame();
		// Once a game runs, a quit and a join make four players again and open a lobby countdown.
		// It beats for Erin, cannot start a round, and falls silent once it reaches zero.
		arena.run("quit Dave", "join Erin");
		assertTrue(arena.run("tick 320").contains("[Erin] sound NOTE_PIANO"));
		assertFalse(arena.run("tick 100").contains("NOTE_PIANO"));
	}

	@Test
	void ghostsLeavingUntilOneIsLeftHandPacManTheRoundAndTheNextLobbyStartsAfresh() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.startGame();
		// Alice leaving drops PlayerONL to 3. Carol's quit leaves two players and no winner, and
		// Dave's quit leaves Bob alone, so PacMan wins and the server reloads.
		arena.run("quit Alice", "tick 20");
		assertEquals(3, arena.config().get("PlayerONL"));
		assertFalse(arena.run("quit Carol").contains("Победитель"));
		assertTrue(arena.run("quit Dave").contains("[Bob]       Победитель - Pacman "));
		assertTrue(arena.run("tick 400").contains("Reload complete."));
		// After the reload, Bob and three others make four. Erin leaving stops that countdown with
		// no winner and no lobby message, so no end-of-round state outlives the reload.
		arena.run("join Carol", "join Dave", "join Erin", "tick 20");
		String out = arena.run("quit Erin", "tick 400");
		assertTrue(out.contains("[Bob] Игроков не хватает, отсчёт остановлен"));
		assertFalse(out.contains("Победитель"));
		assertFalse(out.contains("plugin message"));
	}

	@Test
	void livesReachingZeroHandTheGhostsTheRound() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.startGame();
		// With the default lives, three catches end the round, and the third one gives the ghosts
		// the win without the catch broadcast.
		assertFalse(arena.run("hit Alice Bob", "hit Carol Bob").contains("Победитель"));
		String out = arena.run("hit Dave Bob");
		assertTrue(out.contains("[Bob]       Победитель - Призраки "));
		assertFalse(out.contains("поймал PacMan"));
		assertTrue(arena.run("tick 400").contains("Reload complete."));
	}

	@Test
	void aGhostTouchingTheStarIsBlindedAndSlowed() throws IOException {
		Arena arena = new Arena(dir, null);
		arena.startGame();
		// A ghost on the star hears GHAST_CHARGE and cannot pick the star up. It gets BLINDNESS
		// and SLOW on top of its game effects, and there is no broadcast.
		String out = arena.run("tick 220", "move Carol 35 64 30", "pickup Carol");
		assertTrue(out.contains("[Carol] sound GHAST_CHARGE"));
		assertTrue(out.contains("[Carol] pickup of NETHER_STAR \"PacMan\" cancelled"));
		assertFalse(out.contains("Призраки, бегите"));
		assertEquals("[JUMP 100000, INVISIBILITY 1, BLINDNESS 2, SLOW 2]", arena.server.getPlayer("Carol").getActivePotionEffects().toString());
	}

	@Test
	void catchesByEachGhostReachTheSixthPacManPoint() throws IOException {
		// With 100 lives no catch ends the round; 25 catches by each ghost must at least once land
		// Bob on PacMan point 6, 26 64 20.
		Arena arena = new Arena(dir, "HealtPM: 100\n");
		arena.startGame();
		for (String ghost : new String[] { "Alice", "Carol", "Dave" }) {
			String out = "";
			for (int i = 0; i < 25; i++) {
				out += arena.run("hit " + ghost + " Bob");
			}
			assertTrue(out.contains("[Bob] teleported to world 26 64 20"), ghost);
		}
	}
}
