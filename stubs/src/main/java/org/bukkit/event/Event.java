// Stand-in for the Bukkit server API: something that happened, passed to the listeners.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() {
		return getClass().getSimpleName();
	}
}
