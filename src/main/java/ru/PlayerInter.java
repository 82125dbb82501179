/*
 * Enforces the rules of a PacMan-versus-ghosts minigame by cancelling fire, damage and item
 * pickups and then acting on those events itself. Player hits are judged by team: during a
 * power-up window a PacMan hit sends a ghost back to its configured spawn, and a ghost hit on the
 * PacMan decrements a shared "number" counter in the plugin config, scattering the PacMan to one
 * of six points or, at zero, stopping the ghosts and starting the reload countdown. A nether star
 * picked up by the PacMan opens that window by setting TimeWarning3 to ten below
 * StartCountdownGame.timeUntilGame. While that value is above 299, movement handling pins each
 * team member to its start spot.
 */
package ru;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Listener whose handlers call plugin.getConfig() on each event, so changes to positions, messages
 * and counters in that configuration take effect on the next event.
 */
public class PlayerInter extends MGListener {

	/**
	 * Hands the plugin to MGListener, which supplies the plugin field that every handler here uses
	 * to reach the configuration.
	 */
	public PlayerInter(Alekseichik plugin) {
		super(plugin);
	}

	/**
	 * Every ignition is cancelled whatever its cause, so no block can catch fire while this
	 * listener is registered.
	 */
	@EventHandler
	public void onBlockIgnite(BlockIgniteEvent e) {
		e.setCancelled(true);
	}

	/**
	 * This handler does not set ignoreCancelled, so it still runs for hits that were already
	 * cancelled. Its effect comes only from teleports, sounds, messages and config writes, never
	 * from the damage itself.
	 */
	@EventHandler
	public void onGhostAttack(EntityDamageByEntityEvent e) {
		// Only hits where both sides are players matter; a projectile's damager is the projectile
		// entity, so such hits return here untouched.
		if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player)) {
			return;
		}
		// The config is fetched once per hit, and this one reference is read and written for the
		// rest of the handler.
		FileConfiguration config = plugin.getConfig();
		// TimeWarning3 marks the end of the PacMan power-up window; onPowerUpPickup writes it, so
		// before any pickup it holds whatever the configuration already supplies.
		final int n = config.getInt("TimeWarning3");
		// When Game.canStart() is false nothing below runs, so the hit is neither cancelled here
		// nor acted on.
		if (Game.canStart()) {

			// The power-up window is open while timeUntilGame is above TimeWarning3 and no reload
			// is running. Example: a pickup at timeUntilGame 200 sets TimeWarning3 to 190, so
			// PacMan hits count while the value is 191 or more.
			if ((StartCountdownGame.timeUntilGame) > n && !(Game.Reload())) {
				Player pr = (Player) e.getDamager();
				Player pe = (Player) e.getEntity();
				// Only the PacMan can send a ghost home; each of the five ghost teams has its own
				// spawn keys with suffix 1 to 5.
				if (Team.getTeam(pr).equals(Team.getTeam("PacMan"))) {
					if (Team.getTeam(pe).equals(Team.getTeam("Ghost1"))) {

						// The teleport sound is played to every online player at their own
						// location, so the whole server hears that a ghost was sent back.
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(),
									Sound.ENDERMAN_TELEPORT, 1, 2);
						}
						// XG1, YG1 and ZG1 are the same spot onPlayerMove pins Ghost1 to, but this
						// Location is built without yaw or pitch, so both default to zero and the
						// ghost arrives facing that way.
						double x = config.getDouble("XG1");
						double y = config.getDouble("YG1");
						double z = config.getDouble("ZG1");
						// WorldGhost names the world for every teleport in this class, for ghosts
						// and PacMan alike.
						String wa = config.getString("WorldGhost");
						Location loc1 = new Location(Bukkit.getWorld(wa), x, y,
								z);
						pe.teleport(loc1);

					}
					// Same steps as Ghost1 with the XG2, YG2 and ZG2 keys; the Ghost3 to Ghost5
					// blocks repeat the pattern with their own suffix.
					if (Team.getTeam(pe).equals(Team.getTeam("Ghost2"))) {

						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(),
									Sound.ENDERMAN_TELEPORT, 1, 2);
						}
						double x = config.getDouble("XG2");
						double y = config.getDouble("YG2");
						double z = config.getDouble("ZG2");
						String wa = config.getString("WorldGhost");
						Location loc1 = new Location(Bukkit.getWorld(wa), x, y,
								z);
						pe.teleport(loc1);

					}
					if (Team.getTeam(pe).equals(Team.getTeam("Ghost3"))) {

						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(),
									Sound.ENDERMAN_TELEPORT, 1, 2);
						}
						double x = config.getDouble("XG3");
						double y = config.getDouble("YG3");
						double z = config.getDouble("ZG3");
						String wa = config.getString("WorldGhost");
						Location loc1 = new Location(Bukkit.getWorld(wa), x, y,
								z);
						pe.teleport(loc1);

					}
					if (Team.getTeam(pe).equals(Team.getTeam("Ghost4"))) {

						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(),
									Sound.ENDERMAN_TELEPORT, 1, 2);
						}
						double x = config.getDouble("XG4");
						double y = config.getDouble("YG4");
						double z = config.getDouble("ZG4");
						String wa = config.getString("WorldGhost");
						Location loc1 = new Location(Bukkit.getWorld(wa), x, y,
								z);
						pe.teleport(loc1);

					}
					if (Team.getTeam(pe).equals(Team.getTeam("Ghost5"))) {

						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(),
									Sound.ENDERMAN_TELEPORT, 1, 2);
						}
						double x = config.getDouble("XG5");
						double y = config.getDouble("YG5");
						double z = config.getDouble("ZG5");
						String wa = config.getString("WorldGhost");
						Location loc1 = new Location(Bukkit.getWorld(wa), x, y,
								z);
						pe.teleport(loc1);

					}
				}

			}
			// Every player hit is cancelled once canStart is true, whether or not a team rule
			// applied, so the vanilla damage from the hit is never applied.
			e.setCancelled(true);
			// The ghost-catches-PacMan rules below only run while timeUntilGame is positive; at
			// zero or below the hit is cancelled and nothing else happens.
			if ((StartCountdownGame.timeUntilGame) > 0) {
				// Ghost1's rule tests reload and canStart inline; the Ghost2 to Ghost5 rules after
				// it rely on the outer canStart test and the early return further down instead.
				if (!(Game.Reload())) {
					if (Game.canStart()) {
						Player pr = (Player) e.getDamager();
						Player pe = (Player) e.getEntity();
						// Only the Ghost1-on-PacMan pairing is handled in this nested block; every
						// other pairing drops through to the rules after it.
						if (Team.getTeam(pr).equals(Team.getTeam("Ghost1"))) {
							if (Team.getTeam(pe).equals(Team.getTeam("PacMan"))) {
								// number is a counter shared by all five ghost branches: each
								// catch reads it, subtracts one and writes it back with set only.
								// Example: 3 becomes 2 and the PacMan is scattered; 1 becomes 0
								// and the round ends. A value already at 0 or below goes negative
								// and neither branch below fires.
								int d = config.getInt("number");
								int c = d - 1;
								config.set("number", c);
								// At zero the ghosts are halted, the caught player hears the
								// piston and level-up sounds and sees the witch effect, and only
								// then does the reload countdown start.
								if (c == 0) {
									Game.Ghoststop();
									Location locpe = pe.getLocation();
									pe.playSound(locpe, Sound.PISTON_RETRACT,
											1, 1);
									pe.playSound(locpe, Sound.LEVEL_UP, 1, 1);
									pe.playEffect(locpe, Effect.WITCH_MAGIC, 1);
									plugin.startCountdownGameReload();
								}
								// With the counter still positive the catch is announced and the
								// PacMan is moved to one of six configured points.
								if (c > 0) {
									// Everything in this loop repeats once per online player,
									// including the random draw and the teleport of the caught
									// player, so with three players online the PacMan is
									// teleported three times and ends at the third draw.
									for (Player p : Bukkit.getOnlinePlayers()) {
										p.playSound(p.getLocation(),
												Sound.PISTON_RETRACT, 1, 1);
										p.playSound(p.getLocation(),
												Sound.LEVEL_UP, 1, 1);
										// pe.playEffect shows the effect only to the caught
										// player, drawn at each online player's position in turn.
										pe.playEffect(p.getLocation(),
												Effect.WITCH_MAGIC, 1);
										// The chat line joins colour codes, a fixed PacMan tag,
										// the ghost's name and the MessagePacManCaught text, which
										// is appended as returned and prints as the word null if
										// getString gives null.
										p.sendMessage(ChatColor.BOLD
												+ ""
												+ ChatColor.GRAY
												+ "["
												+ ChatColor.GOLD
												+ "PacMan"
												+ ChatColor.GRAY
												+ "] "
												+ ChatColor.GRAY
												+ pr.getName()
												+ ChatColor.GOLD
												+ " "
												+ config.getString("MessagePacManCaught"));

										// nextInt(6) yields 0 to 5, mapped to the keys Ppoint1 to
										// Ppoint6; a new Random is made for every draw.
										Random r = new Random();
										int random = r.nextInt(6);

										// Each scatter point uses only X, Y and Z from config, so
										// the PacMan arrives with yaw and pitch zero; Ppoint1 is
										// also the PacMan's pinned start spot in onPlayerMove.
										if (random == 0) {
											double x = config
													.getDouble("Ppoint1X");
											double y = config
													.getDouble("Ppoint1Y");
											double z = config
													.getDouble("Ppoint1Z");
											String wa = config
													.getString("WorldGhost");
											Location loc1 = new Location(
													Bukkit.getWorld(wa), x, y,
													z);
											pe.teleport(loc1);
										}
										if (random == 1) {
											double x = config
													.getDouble("Ppoint2X");
											double y = config
													.getDouble("Ppoint2Y");
											double z = config
													.getDouble("Ppoint2Z");
											String wa = config
													.getString("WorldGhost");
											Location loc1 = new Location(
													Bukkit.getWorld(wa), x, y,
													z);
											pe.teleport(loc1);
										}
										if (random == 2) {
											double x = config
													.getDouble("Ppoint3X");
											double y = config
													.getDouble("Ppoint3Y");
											double z = config
													.getDouble("Ppoint3Z");
											String wa = config
													.getString("WorldGhost");
											Location loc1 = new Location(
													Bukkit.getWorld(wa), x, y,
													z);
											pe.teleport(loc1);
										}
										if (random == 3) {
											double x = config
													.getDouble("Ppoint4X");
											double y = config
													.getDouble("Ppoint4Y");
											double z = config
													.getDouble("Ppoint4Z");
											String wa = config
													.getString("WorldGhost");
											Location loc1 = new Location(
													Bukkit.getWorld(wa), x, y,
													z);
											pe.teleport(loc1);
										}
										if (random == 4) {
											double x = config
													.getDouble("Ppoint5X");
											double y = config
													.getDouble("Ppoint5Y");
											double z = config
													.getDouble("Ppoint5Z");
											String wa = config
													.getString("WorldGhost");
											Location loc1 = new Location(
													Bukkit.getWorld(wa), x, y,
													z);
											pe.teleport(loc1);
										}
										if (random == 5) {
											double x = config
													.getDouble("Ppoint6X");
											double y = config
													.getDouble("Ppoint6Y");
											double z = config
													.getDouble("Ppoint6Z");
											String wa = config
													.getString("WorldGhost");
											Location loc1 = new Location(
													Bukkit.getWorld(wa), x, y,
													z);
											pe.teleport(loc1);
										}
									}
									// After the loop the caught player gets one more round of
									// sounds and the effect at their own final position.
									e.setCancelled(true);
									Location locpe = pe.getLocation();
									pe.playSound(locpe, Sound.PISTON_RETRACT,
											1, 1);
									pe.playSound(locpe, Sound.LEVEL_UP, 1, 1);
									pe.playEffect(locpe, Effect.WITCH_MAGIC, 1);
								}

							}
						}
					}
				}
				// During a reload the remaining ghost rules are skipped; the hit stays cancelled
				// from above.
				if (Game.Reload()) {
					return;
				}
				// Reached only with canStart true, timeUntilGame positive and no reload, the same
				// conditions the Ghost1 rule tests inline.
				Player pr = (Player) e.getDamager();
				Player pe = (Player) e.getEntity();
				// Ghost2 to Ghost5 share one body that differs from Ghost1 in order: the random
				// teleport comes before the sounds and message in each loop pass, and nothing
				// extra plays to the caught player after the loop.
				if (Team.getTeam(pr).equals(Team.getTeam("Ghost2"))) {
					if (Team.getTeam(pe).equals(Team.getTeam("PacMan"))) {
						int d = config.getInt("number");
						int c = d - 1;
						config.set("number", c);
						// Here the reload countdown starts before the caught player's sounds and
						// effect, the reverse of the Ghost1 order.
						if (c == 0) {
							Game.Ghoststop();
							plugin.startCountdownGameReload();
							Location locpe = pe.getLocation();
							pe.playSound(locpe, Sound.PISTON_RETRACT, 1, 1);
							pe.playSound(locpe, Sound.LEVEL_UP, 1, 1);
							pe.playEffect(locpe, Effect.WITCH_MAGIC, 1);
						}
						if (c > 0) {
							for (Player p : Bukkit.getOnlinePlayers()) {
								// As in the Ghost1 branch, the draw and teleport repeat per online
								// player and the last draw decides where the PacMan ends up.
								Random r = new Random();
								int random = r.nextInt(6);

								if (random == 0) {
									double x = config.getDouble("Ppoint1X");
									double y = config.getDouble("Ppoint1Y");
									double z = config.getDouble("Ppoint1Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 1) {
									double x = config.getDouble("Ppoint2X");
									double y = config.getDouble("Ppoint2Y");
									double z = config.getDouble("Ppoint2Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 2) {
									double x = config.getDouble("Ppoint3X");
									double y = config.getDouble("Ppoint3Y");
									double z = config.getDouble("Ppoint3Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 3) {
									double x = config.getDouble("Ppoint4X");
									double y = config.getDouble("Ppoint4Y");
									double z = config.getDouble("Ppoint4Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 4) {
									double x = config.getDouble("Ppoint5X");
									double y = config.getDouble("Ppoint5Y");
									double z = config.getDouble("Ppoint5Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 5) {
									double x = config.getDouble("Ppoint6X");
									double y = config.getDouble("Ppoint6Y");
									double z = config.getDouble("Ppoint6Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								p.playSound(p.getLocation(),
										Sound.PISTON_RETRACT, 1, 1);
								p.playSound(p.getLocation(),
										Sound.LEVEL_UP, 1, 1);
								pe.playEffect(p.getLocation(),
										Effect.WITCH_MAGIC, 1);
								p.sendMessage(ChatColor.BOLD
										+ ""
										+ ChatColor.GRAY
										+ "["
										+ ChatColor.GOLD
										+ "PacMan"
										+ ChatColor.GRAY
										+ "] "
										+ ChatColor.GRAY
										+ pr.getName()
										+ ChatColor.GOLD
										+ " "
										+ config.getString("MessagePacManCaught"));
							}
							e.setCancelled(true);

						}
					}
				}

				// Ghost3 repeats the Ghost2 rule, sharing the same number counter, scatter points
				// and message key.
				if (Team.getTeam(pr).equals(Team.getTeam("Ghost3"))) {
					if (Team.getTeam(pe).equals(Team.getTeam("PacMan"))) {
						int d = config.getInt("number");
						int c = d - 1;
						config.set("number", c);
						if (c == 0) {
							Game.Ghoststop();
							plugin.startCountdownGameReload();
							Location locpe = pe.getLocation();
							pe.playSound(locpe, Sound.PISTON_RETRACT, 1, 1);
							pe.playSound(locpe, Sound.LEVEL_UP, 1, 1);
							pe.playEffect(locpe, Effect.WITCH_MAGIC, 1);
						}
						if (c > 0) {
							for (Player p : Bukkit.getOnlinePlayers()) {
								Random r = new Random();
								int random = r.nextInt(6);

								if (random == 0) {
									double x = config.getDouble("Ppoint1X");
									double y = config.getDouble("Ppoint1Y");
									double z = config.getDouble("Ppoint1Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 1) {
									double x = config.getDouble("Ppoint2X");
									double y = config.getDouble("Ppoint2Y");
									double z = config.getDouble("Ppoint2Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 2) {
									double x = config.getDouble("Ppoint3X");
									double y = config.getDouble("Ppoint3Y");
									double z = config.getDouble("Ppoint3Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 3) {
									double x = config.getDouble("Ppoint4X");
									double y = config.getDouble("Ppoint4Y");
									double z = config.getDouble("Ppoint4Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 4) {
									double x = config.getDouble("Ppoint5X");
									double y = config.getDouble("Ppoint5Y");
									double z = config.getDouble("Ppoint5Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 5) {
									double x = config.getDouble("Ppoint6X");
									double y = config.getDouble("Ppoint6Y");
									double z = config.getDouble("Ppoint6Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								p.playSound(p.getLocation(),
										Sound.PISTON_RETRACT, 1, 1);
								p.playSound(p.getLocation(),
										Sound.LEVEL_UP, 1, 1);
								pe.playEffect(p.getLocation(),
										Effect.WITCH_MAGIC, 1);
								p.sendMessage(ChatColor.BOLD
										+ ""
										+ ChatColor.GRAY
										+ "["
										+ ChatColor.GOLD
										+ "PacMan"
										+ ChatColor.GRAY
										+ "] "
										+ ChatColor.GRAY
										+ pr.getName()
										+ ChatColor.GOLD
										+ " "
										+ config.getString("MessagePacManCaught"));
							}
							e.setCancelled(true);

						}
					}
				}

				// Ghost4 repeats the Ghost2 rule with the same shared counter and keys.
				if (Team.getTeam(pr).equals(Team.getTeam("Ghost4"))) {
					if (Team.getTeam(pe).equals(Team.getTeam("PacMan"))) {
						int d = config.getInt("number");
						int c = d - 1;
						config.set("number", c);
						if (c == 0) {
							Game.Ghoststop();
							plugin.startCountdownGameReload();
							Location locpe = pe.getLocation();
							pe.playSound(locpe, Sound.PISTON_RETRACT, 1, 1);
							pe.playSound(locpe, Sound.LEVEL_UP, 1, 1);
							pe.playEffect(locpe, Effect.WITCH_MAGIC, 1);
						}
						if (c > 0) {
							for (Player p : Bukkit.getOnlinePlayers()) {
								Random r = new Random();
								int random = r.nextInt(6);

								if (random == 0) {
									double x = config.getDouble("Ppoint1X");
									double y = config.getDouble("Ppoint1Y");
									double z = config.getDouble("Ppoint1Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 1) {
									double x = config.getDouble("Ppoint2X");
									double y = config.getDouble("Ppoint2Y");
									double z = config.getDouble("Ppoint2Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 2) {
									double x = config.getDouble("Ppoint3X");
									double y = config.getDouble("Ppoint3Y");
									double z = config.getDouble("Ppoint3Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 3) {
									double x = config.getDouble("Ppoint4X");
									double y = config.getDouble("Ppoint4Y");
									double z = config.getDouble("Ppoint4Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 4) {
									double x = config.getDouble("Ppoint5X");
									double y = config.getDouble("Ppoint5Y");
									double z = config.getDouble("Ppoint5Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 5) {
									double x = config.getDouble("Ppoint6X");
									double y = config.getDouble("Ppoint6Y");
									double z = config.getDouble("Ppoint6Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								p.playSound(p.getLocation(),
										Sound.PISTON_RETRACT, 1, 1);
								p.playSound(p.getLocation(),
										Sound.LEVEL_UP, 1, 1);
								pe.playEffect(p.getLocation(),
										Effect.WITCH_MAGIC, 1);
								p.sendMessage(ChatColor.BOLD
										+ ""
										+ ChatColor.GRAY
										+ "["
										+ ChatColor.GOLD
										+ "PacMan"
										+ ChatColor.GRAY
										+ "] "
										+ ChatColor.GRAY
										+ pr.getName()
										+ ChatColor.GOLD
										+ " "
										+ config.getString("MessagePacManCaught"));
							}
							e.setCancelled(true);

						}
					}
				}
				// Ghost5 repeats the Ghost2 rule with the same shared counter and keys.
				if (Team.getTeam(pr).equals(Team.getTeam("Ghost5"))) {
					if (Team.getTeam(pe).equals(Team.getTeam("PacMan"))) {
						int d = config.getInt("number");
						int c = d - 1;
						config.set("number", c);
						if (c == 0) {
							Game.Ghoststop();
							plugin.startCountdownGameReload();
							Location locpe = pe.getLocation();
							pe.playSound(locpe, Sound.PISTON_RETRACT, 1, 1);
							pe.playSound(locpe, Sound.LEVEL_UP, 1, 1);
							pe.playEffect(locpe, Effect.WITCH_MAGIC, 1);
						}
						if (c > 0) {
							for (Player p : Bukkit.getOnlinePlayers()) {
								Random r = new Random();
								int random = r.nextInt(6);

								if (random == 0) {
									double x = config.getDouble("Ppoint1X");
									double y = config.getDouble("Ppoint1Y");
									double z = config.getDouble("Ppoint1Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 1) {
									double x = config.getDouble("Ppoint2X");
									double y = config.getDouble("Ppoint2Y");
									double z = config.getDouble("Ppoint2Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 2) {
									double x = config.getDouble("Ppoint3X");
									double y = config.getDouble("Ppoint3Y");
									double z = config.getDouble("Ppoint3Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 3) {
									double x = config.getDouble("Ppoint4X");
									double y = config.getDouble("Ppoint4Y");
									double z = config.getDouble("Ppoint4Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 4) {
									double x = config.getDouble("Ppoint5X");
									double y = config.getDouble("Ppoint5Y");
									double z = config.getDouble("Ppoint5Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								if (random == 5) {
									double x = config.getDouble("Ppoint6X");
									double y = config.getDouble("Ppoint6Y");
									double z = config.getDouble("Ppoint6Z");
									String wa = config
											.getString("WorldGhost");
									Location loc1 = new Location(
											Bukkit.getWorld(wa), x, y, z);
									pe.teleport(loc1);
								}
								p.playSound(p.getLocation(),
										Sound.PISTON_RETRACT, 1, 1);
								p.playSound(p.getLocation(),
										Sound.LEVEL_UP, 1, 1);
								pe.playEffect(p.getLocation(),
										Effect.WITCH_MAGIC, 1);
								p.sendMessage(ChatColor.BOLD
										+ ""
										+ ChatColor.GRAY
										+ "["
										+ ChatColor.GOLD
										+ "PacMan"
										+ ChatColor.GRAY
										+ "] "
										+ ChatColor.GRAY
										+ pr.getName()
										+ ChatColor.GOLD
										+ " "
										+ config.getString("MessagePacManCaught"));
							}
							e.setCancelled(true);

						}
					}
				}
			}
		}

	}

	/**
	 * Items are never picked up normally; only the nether star has an effect, and which effect
	 * depends on the picker's team.
	 */
	@EventHandler
	public void onPowerUpPickup(PlayerPickupItemEvent e) {
		// Cancelling first keeps every item on the ground for every player, including when
		// canStart is false.
		e.setCancelled(true);
		Player p = e.getPlayer();
		if (Game.canStart()) {
			// Items other than nether stars are only blocked.
			if (e.getItem().getItemStack().getType() == Material.NETHER_STAR) {
				if (Team.getTeam(p).equals(Team.getTeam("PacMan"))) {
					FileConfiguration config = plugin.getConfig();
					// TimeWarning is set to 1000; this class never reads it back.
					config.set("TimeWarning", 1000);
					int n = StartCountdownGame.timeUntilGame;
					// TimeWarning3 becomes ten below the current timeUntilGame, which opens the
					// window tested in onGhostAttack. Example: at 150 it becomes 140, and the
					// PacMan can send ghosts home while the value stays above 140.
					config.set("TimeWarning3", (n - 10));
					p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
					// PlayerPickup.EffectPacMan applies the power-up to the PacMan; its effects
					// are defined in that class.
					PlayerPickup.EffectPacMan(p);
					// Only the PacMan's pickup removes the star entity; a ghost touching it gets
					// EffectGhost but the star stays, so further touches can trigger EffectGhost
					// again.
					e.getItem().remove();
					// The announcement and level-up sound go to every online player, not only the
					// PacMan.
					for (Player p1 : Bukkit.getOnlinePlayers()) {
						p1.sendMessage(ChatColor.BOLD
								+ ""
								+ ChatColor.GRAY
								+ "["
								+ ChatColor.GOLD
								+ "PacMan"
								+ ChatColor.GRAY
								+ "] "
								+ ChatColor.GOLD
								+ plugin.getConfig().getString(
										"MessagePacManPickupPU"));
						p1.playSound(p1.getLocation(), Sound.LEVEL_UP, 1, 5);
					}
				}
				// All five ghost teams receive the same PlayerPickup.EffectGhost call; only the
				// PacMan gets a different effect and the broadcast.
				if (Team.getTeam(p).equals(Team.getTeam("Ghost2"))) {
					PlayerPickup.EffectGhost(p);
				}
				if (Team.getTeam(p).equals(Team.getTeam("Ghost1"))) {
					PlayerPickup.EffectGhost(p);
				}
				if (Team.getTeam(p).equals(Team.getTeam("Ghost3"))) {
					PlayerPickup.EffectGhost(p);
				}
				if (Team.getTeam(p).equals(Team.getTeam("Ghost4"))) {
					PlayerPickup.EffectGhost(p);
				}
				if (Team.getTeam(p).equals(Team.getTeam("Ghost5"))) {
					PlayerPickup.EffectGhost(p);
				}
			}
		}
	}

	/**
	 * All entity damage, of any cause and to any entity, is cancelled, so falls, mobs and hits
	 * never cost health; catches work only through the logic in onGhostAttack.
	 */
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		e.setCancelled(true);
	}

	/**
	 * While timeUntilGame is above 299, players on the six named teams are held at fixed start
	 * points.
	 */
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// At 299 or below this handler does nothing, so players move freely once the value reaches
		// 299.
		if ((StartCountdownGame.timeUntilGame) > 299) {

			// Ghost1 is held at XG1, YG1 and ZG1 facing YWG1 and PHG1; the other ghosts use the
			// same keys with their own suffix.
			if (Team.getTeam(p).equals(Team.getTeam("Ghost1"))) {
				FileConfiguration config = plugin.getConfig();
				double x = config.getDouble("XG1");
				double y = config.getDouble("YG1");
				double z = config.getDouble("ZG1");

				// Only X and Z are compared, by exact double equality, so turning the head or
				// jumping straight up causes no teleport while any horizontal step does. Example:
				// XG1 is 10.5 and a step to X 10.7 sends the player back to 10.5.
				if (p.getLocation().getX() != x) {
					// Yaw and pitch are read with getInt and widened to float, so a configured yaw
					// of 90.5 arrives as 90.
					float yaw = config.getInt("YWG1");
					float pitch = config.getInt("PHG1");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
				// The Z test is separate from the X test, so a move along Z alone still sends the
				// player back.
				if (p.getLocation().getZ() != z) {
					float yaw = config.getInt("YWG1");
					float pitch = config.getInt("PHG1");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
			}
			if (Team.getTeam(p).equals(Team.getTeam("Ghost2"))) {
				FileConfiguration config = plugin.getConfig();
				double x = config.getDouble("XG2");
				double y = config.getDouble("YG2");
				double z = config.getDouble("ZG2");

				if (p.getLocation().getX() != x) {
					float yaw = config.getInt("YWG2");
					float pitch = config.getInt("PHG2");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
				if (p.getLocation().getZ() != z) {
					float yaw = config.getInt("YWG2");
					float pitch = config.getInt("PHG2");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
			}
			if (Team.getTeam(p).equals(Team.getTeam("Ghost3"))) {
				FileConfiguration config = plugin.getConfig();
				double x = config.getDouble("XG3");
				double y = config.getDouble("YG3");
				double z = config.getDouble("ZG3");

				if (p.getLocation().getX() != x) {
					float yaw = config.getInt("YWG3");
					float pitch = config.getInt("PHG3");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
				if (p.getLocation().getZ() != z) {
					float yaw = config.getInt("YWG3");
					float pitch = config.getInt("PHG3");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
			}
			if (Team.getTeam(p).equals(Team.getTeam("Ghost4"))) {
				FileConfiguration config = plugin.getConfig();
				double x = config.getDouble("XG4");
				double y = config.getDouble("YG4");
				double z = config.getDouble("ZG4");

				if (p.getLocation().getX() != x) {
					float yaw = config.getInt("YWG4");
					float pitch = config.getInt("PHG4");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
				if (p.getLocation().getZ() != z) {
					float yaw = config.getInt("YWG4");
					float pitch = config.getInt("PHG4");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
			}
			if (Team.getTeam(p).equals(Team.getTeam("Ghost5"))) {
				FileConfiguration config = plugin.getConfig();
				double x = config.getDouble("XG5");
				double y = config.getDouble("YG5");
				double z = config.getDouble("ZG5");

				if (p.getLocation().getX() != x) {
					float yaw = config.getInt("YWG5");
					float pitch = config.getInt("PHG5");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
				if (p.getLocation().getZ() != z) {
					float yaw = config.getInt("YWG5");
					float pitch = config.getInt("PHG5");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
			}
			// The PacMan starts at Ppoint1 facing Ppoint1YW and Ppoint1PH, the same point that is
			// the first scatter spot in onGhostAttack.
			if (Team.getTeam(p).equals(Team.getTeam("PacMan"))) {
				FileConfiguration config = plugin.getConfig();
				double x = config.getDouble("Ppoint1X");
				double y = config.getDouble("Ppoint1Y");
				double z = config.getDouble("Ppoint1Z");

				if (p.getLocation().getX() != x) {
					float yaw = config.getInt("Ppoint1YW");
					float pitch = config.getInt("Ppoint1PH");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
				if (p.getLocation().getZ() != z) {
					float yaw = config.getInt("Ppoint1YW");
					float pitch = config.getInt("Ppoint1PH");
					String wa = config.getString("WorldGhost");
					Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z,
							yaw, pitch);
					p.teleport(loc1);
				}
			}
		}
	}

}
