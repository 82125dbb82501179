// Stand-in for the Bukkit server API: an RGB colour for dyed leather armour.
package org.bukkit;

public final class Color {
	public static final Color ORANGE = new Color(0xFFA500);
	public static final Color GREEN = new Color(0x008000);
	public static final Color GRAY = new Color(0x808080);
	public static final Color AQUA = new Color(0x00FFFF);
	public static final Color RED = new Color(0xFF0000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
