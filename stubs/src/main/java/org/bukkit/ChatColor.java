// Stand-in for the Bukkit server API: the chat colour codes the plugin uses.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
	GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l');

	private final String code;

	ChatColor(char code) {
		this.code = "\u00A7" + code;
	}

	@Override
	public String toString() {
		return code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
	}
}
