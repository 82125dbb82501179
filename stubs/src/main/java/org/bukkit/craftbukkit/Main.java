// Stand-in for the Bukkit server: starts in the current folder, loads plugins/*.jar and reads console lines that act as players.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;

public class Main {
	/**
	 * Unlike CraftBukkit's Main, which parses its options and starts a real server, this one
	 * ignores its arguments. It loads plugins from the current folder and reads lines on standard
	 * input as verbs that act for players, until a stop line or the end of input.
	 */
	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File("."), out);
		server.loadPlugins();
		out.println("Stand-in server ready; console verbs: join, quit, cmd, move, hit, hurt, ignite, pickup, tick, show, stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		boolean echo = System.console() == null;
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (echo && !line.trim().isEmpty()) {
				out.println("> " + line);
			}
			execute(server, line);
		}
		server.shutdown();
	}

	/** Carries out one console line; blank lines and lines starting with # are skipped. */
	public static void execute(StandInServer server, String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].isEmpty() || a[0].startsWith("#")) {
			return;
		}
		try {
			switch (a[0]) {
			case "join":
				if (server.getPlayer(a[1]) != null) {
					throw new IllegalArgumentException(a[1] + " is already online");
				}
				server.join(a[1], a.length > 2 && a[2].equals("op"));
				break;
			case "quit":
				server.quit(player(server, a[1]));
				break;
			case "cmd":
				server.dispatchCommand(a[1].equals("console") ? server.getConsoleSender() : player(server, a[1]), line.trim().split("\\s+", 3)[2]);
				break;
			case "move":
				StandInPlayer walker = player(server, a[1]);
				Location from = walker.getLocation();
				boolean turns = a.length > 6;
				walker.move(new Location(from.getWorld(), number(a[2]), number(a[3]), number(a[4]),
						turns ? (float) number(a[5]) : from.getYaw(), turns ? (float) number(a[6]) : from.getPitch()));
				break;
			case "hit":
				StandInPlayer victim = player(server, a[2]);
				StandInEntity attacker = a[1].equals("mob") ? new StandInEntity(victim.getLocation()) : player(server, a[1]);
				report(server, new EntityDamageByEntityEvent(attacker, victim), "[" + a[2] + "] damage from " + a[1]);
				break;
			case "hurt":
				report(server, new EntityDamageEvent(player(server, a[1])), "[" + a[1] + "] fall damage");
				break;
			case "ignite":
				StandInWorld world = server.getWorld("world");
				Location block = new Location(world, number(a[1]), number(a[2]), number(a[3]));
				report(server, new BlockIgniteEvent(), "[" + world.getName() + "] fire at " + block);
				break;
			case "pickup":
				pickup(server, player(server, a[1]));
				break;
			case "tick":
				server.tick(Integer.parseInt(a[1]));
				break;
			case "show":
				show(server, player(server, a[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown verb " + a[0]);
			}
		} catch (RuntimeException e) {
			server.log("Could not run '" + line.trim() + "': " + e);
		}
	}

	private static StandInPlayer player(StandInServer server, String name) {
		StandInPlayer player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	private static <E extends Event & Cancellable> void report(StandInServer server, E event, String what) {
		server.getPluginManager().callEvent(event);
		server.log(what + (event.isCancelled() ? " cancelled" : " went through"));
	}

	/** The player walks over the nearest item lying in its world. */
	private static void pickup(StandInServer server, StandInPlayer player) {
		StandInItem nearest = null;
		for (StandInItem item : player.getWorld().getItems()) {
			if (nearest == null || item.getLocation().distanceSquared(player.getLocation())
					< nearest.getLocation().distanceSquared(player.getLocation())) {
				nearest = item;
			}
		}
		if (nearest == null) {
			throw new IllegalArgumentException("no item lies in " + player.getWorld().getName());
		}
		PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, nearest);
		report(server, event, "[" + player.getName() + "] pickup of " + nearest.getItemStack());
		if (!event.isCancelled()) {
			player.getWorld().getItems().remove(nearest);
			player.getInventory().addItem(nearest.getItemStack());
		}
	}

	private static void show(StandInServer server, StandInPlayer player) {
		String who = "[" + player.getName() + "] ";
		Location l = player.getLocation();
		server.log(who + "at " + l.getWorld().getName() + " " + l + " yaw " + Location.format(l.getYaw()) + " pitch "
				+ Location.format(l.getPitch()) + ", " + player.getGameMode() + ", level " + player.getLevel());
		server.log(who + "inventory: " + present(player.getInventory().getContents()));
		server.log(who + "armour: " + present(player.getInventory().getArmorContents()));
		server.log(who + "effects: " + player.getActivePotionEffects());
		StandInObjective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar == null) {
			server.log(who + "no sidebar");
			return;
		}
		server.log(who + "sidebar: " + ChatColor.stripColor(sidebar.getDisplayName()));
		for (StandInScore score : sidebar.getLines()) {
			server.log(who + "  " + score.getScore() + " " + ChatColor.stripColor(score.getEntry()));
		}
	}

	private static List<ItemStack> present(ItemStack[] stacks) {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (ItemStack stack : stacks) {
			if (stack != null) {
				list.add(stack);
			}
		}
		return list;
	}
}
