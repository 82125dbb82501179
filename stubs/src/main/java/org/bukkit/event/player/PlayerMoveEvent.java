// Stand-in for the Bukkit server API: a player walks to another place.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event implements Cancellable {
	private final Player player;
	private final Location to;
	private boolean cancelled;

	/**
	 * Unlike Bukkit's event, this stub keeps no starting location and has no getFrom, setFrom or
	 * setTo.
	 */
	public PlayerMoveEvent(Player player, Location to) {
		this.player = player;
		this.to = to;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getTo() {
		return to;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
