/*
 * Handles the /PacMan command for players holding PacMan.commands. With no arguments it prints a
 * hint, and "help" prints usage. "SetSpawn" stores the sender's current x, y, z, pitch and yaw
 * under config keys chosen by a spawn type and, for most types, a slot number, then saves the
 * config. The join handler in Alekseichik reads back the Lobby keys written here to place joining
 * players. Config access goes through the inherited plugin reference.
 */
package ru;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Acts as both the command executor and, through its superclass, an event listener.
 */
public class Commands extends MGListener implements CommandExecutor {


	/**
	 * Hands the plugin instance to the superclass constructor.
	 */
	public Commands(Alekseichik pl) {
        super(pl);
    }

	/**
	 * Returns false only when SetSpawn lacks required arguments, which makes Bukkit show the
	 * command's usage text; every other path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    // Console and other non-player senders are refused, because every branch needs a player
	    // location.
	    if (!(sender instanceof Player)) {
	    	sender.sendMessage(ChatColor.RED + "Only a player can use this command.");
	    	return true;
	    }
	    Player p = (Player)sender;
	    // Both the command name and the permission must match; otherwise the else branch sends the
	    // configured no-permission text.
	    if (cmd.getName().equalsIgnoreCase("PacMan") && sender.hasPermission("PacMan.commands")) {
	    		if (args.length == 0) {
	    			sender.sendMessage(ChatColor.GREEN + "Type /PacMan help for the help page.");
	    		} else if (args[0].equalsIgnoreCase("help")){
	    			p.sendMessage(ChatColor.GOLD + "                     PacMan");
		    		p.sendMessage(ChatColor.BOLD + "                      Commands:");
		    		p.sendMessage(ChatColor.BOLD + "               /PacMan SetSpawn   ");
		    		p.sendMessage(ChatColor.BOLD + "            (Ghost/PacMan/Lobby/DropItem)");
		    		p.sendMessage(ChatColor.DARK_AQUA + "");
	    		}else if (args[0].equalsIgnoreCase("SetSpawn")) {
	    			// SetSpawn needs a type, and a slot number unless the type is Lobby or
	    			// PlayerDeath. For example, "SetSpawn Ghost" fails with 2 arguments, "SetSpawn
	    			// Lobby" passes, and "SetSpawn Ghost 7" passes but matches no slot.
	    			if (args.length < 2 || (args.length < 3 && !args[1].equalsIgnoreCase("Lobby") && !args[1].equalsIgnoreCase("PlayerDeath"))) {
	    				return false;
	    			}
	    			// Ghost slots 1 to 5 are stored under keys XG, YG, ZG, PHG and YWG with the
	    			// slot digit appended.
	    			if (args[1].equalsIgnoreCase("Ghost")) {
	    				String w1 = p.getWorld().getName();
	    				// The world name is recorded before the slot is checked, so an unmatched
	    				// slot still changes WorldGhost in memory, without a save.
	    				plugin.getConfig().set("WorldGhost", w1);
						// Slots are compared as case-insensitive strings, so "01" or " 1" match
						// nothing.
						if (args[2].equalsIgnoreCase("1")) {
							p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint Ghost 1");
							// Pitch and yaw are floats widened to double here, so the stored
							// values read back exactly when cast to float.
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XG1", x);
	    		    		plugin.getConfig().set("YG1", y);
	    		    		plugin.getConfig().set("ZG1", z);
	    		    		plugin.getConfig().set("PHG1", ph);
	    		    		plugin.getConfig().set("YWG1", yw);
	    		    		// Each slot saves the whole config to disk right after its five values
	    		    		// are set.
	    		    		plugin.saveConfig();
						}
	    				// Slot 2 follows the same steps with keys ending in 2; these checks are
	    				// separate ifs, but one args[2] can match at most one of them.
	    				if (args[2].equalsIgnoreCase("2")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint Ghost 2");
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XG2", x);
	    		    		plugin.getConfig().set("YG2", y);
	    		    		plugin.getConfig().set("ZG2", z);
	    		    		plugin.getConfig().set("PHG2", ph);
	    		    		plugin.getConfig().set("YWG2", yw);
	    		    		plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("3")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint Ghost 3");
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XG3", x);
	    		    		plugin.getConfig().set("YG3", y);
	    		    		plugin.getConfig().set("ZG3", z);
	    		    		plugin.getConfig().set("PHG3", ph);
	    		    		plugin.getConfig().set("YWG3", yw);
	    		    		plugin.saveConfig();
	    				}
	    				// Slot 4 writes keys ending in 4 and saves.
	    				if (args[2].equalsIgnoreCase("4")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint Ghost 4");

							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XG4", x);
	    		    		plugin.getConfig().set("YG4", y);
	    		    		plugin.getConfig().set("ZG4", z);
	    		    		plugin.getConfig().set("PHG4", ph);
	    		    		plugin.getConfig().set("YWG4", yw);
	    		    		plugin.saveConfig();
	    				}
	    				// Slot 5 is the highest Ghost slot; any larger number matches no branch
	    				// and sends no message.
	    				if (args[2].equalsIgnoreCase("5")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint Ghost 5");
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XG5", x);
	    		    		plugin.getConfig().set("YG5", y);
	    		    		plugin.getConfig().set("ZG5", z);
	    		    		plugin.getConfig().set("PHG5", ph);
	    		    		plugin.getConfig().set("YWG5", yw);
	    		    		plugin.saveConfig();
	    				}
	    			}
	    			// DropItem also records the player's world under the WorldGhost key, as
	    			// written, and then stores slots 1 to 5.
	    			if (args[1].equalsIgnoreCase("DropItem")) {
	    				String w1 = p.getWorld().getName();
	    				plugin.getConfig().set("WorldGhost", w1);
						if (args[2].equalsIgnoreCase("1")) {
							p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint DropItem 1");
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		// DropItem keys follow the pattern XD, YD, ZD, PHD and YWD plus the
	    		    		// slot digit.
	    		    		plugin.getConfig().set("XD1", x);
	    		    		plugin.getConfig().set("YD1", y);
	    		    		plugin.getConfig().set("ZD1", z);
	    		    		plugin.getConfig().set("PHD1", ph);
	    		    		plugin.getConfig().set("YWD1", yw);
	    		    		plugin.saveConfig();

						}
	    				if (args[2].equalsIgnoreCase("2")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint DropItem 2");
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XD2", x);
	    		    		plugin.getConfig().set("YD2", y);
	    		    		plugin.getConfig().set("ZD2", z);
	    		    		plugin.getConfig().set("PHD2", ph);
	    		    		plugin.getConfig().set("YWD2", yw);
	    		    		plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("3")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint DropItem 3");
							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XD3", x);
	    		    		plugin.getConfig().set("YD3", y);
	    		    		plugin.getConfig().set("ZD3", z);
	    		    		plugin.getConfig().set("PHD3", ph);
	    		    		plugin.getConfig().set("YWD3", yw);
	    		    		plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("4")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint DropItem 4");

							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XD4", x);
	    		    		plugin.getConfig().set("YD4", y);
	    		    		plugin.getConfig().set("ZD4", z);
	    		    		plugin.getConfig().set("PHD4", ph);
	    		    		plugin.getConfig().set("YWD4", yw);
	    		    		plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("5")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint DropItem 5");

							double x = p.getLocation().getX();
	    		    		double y = p.getLocation().getY();
	    		    		double z = p.getLocation().getZ();
	    		    		double ph = p.getLocation().getPitch();
	    		    		double yw = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("XD5", x);
	    		    		plugin.getConfig().set("YD5", y);
	    		    		plugin.getConfig().set("ZD5", z);
	    		    		plugin.getConfig().set("PHD5", ph);
	    		    		plugin.getConfig().set("YWD5", yw);
	    		    		plugin.saveConfig();
	    				}
	    			}
	    			// PacMan spawns accept slots 1 to 6, one more than Ghost or DropItem, and no
	    			// world name is recorded in this branch.
	    			if (args[1].equalsIgnoreCase("PacMan")) {
	    				if (args[2].equalsIgnoreCase("1")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PacMan 1");
	    					double x1 = p.getLocation().getX();
	    		    		double y1 = p.getLocation().getY();
	    		    		double z1 = p.getLocation().getZ();
	    		    		double ph1 = p.getLocation().getPitch();
	    		    		double yw1 = p.getLocation().getYaw();
	    		    		// PacMan keys put the slot digit in the middle, as in Ppoint1X or
	    		    		// Ppoint1PH, unlike the suffix form used for Ghost and DropItem.
	    		    		plugin.getConfig().set("Ppoint1X", x1);
	    		    		plugin.getConfig().set("Ppoint1Y", y1);
	    		    		plugin.getConfig().set("Ppoint1Z", z1);
	    		    		plugin.getConfig().set("Ppoint1PH", ph1);
	    		    		plugin.getConfig().set("Ppoint1YW", yw1);
	    					plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("2")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PacMan 2");
	    					double x1 = p.getLocation().getX();
	    		    		double y1 = p.getLocation().getY();
	    		    		double z1 = p.getLocation().getZ();
	    		    		double ph1 = p.getLocation().getPitch();
	    		    		double yw1 = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("Ppoint2X", x1);
	    		    		plugin.getConfig().set("Ppoint2Y", y1);
	    		    		plugin.getConfig().set("Ppoint2Z", z1);
	    		    		plugin.getConfig().set("Ppoint2PH", ph1);
	    		    		plugin.getConfig().set("Ppoint2YW", yw1);
	    					plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("3")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PacMan 3");
	    					double x1 = p.getLocation().getX();
	    		    		double y1 = p.getLocation().getY();
	    		    		double z1 = p.getLocation().getZ();
	    		    		double ph1 = p.getLocation().getPitch();
	    		    		double yw1 = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("Ppoint3X", x1);
	    		    		plugin.getConfig().set("Ppoint3Y", y1);
	    		    		plugin.getConfig().set("Ppoint3Z", z1);
	    		    		plugin.getConfig().set("Ppoint3PH", ph1);
	    		    		plugin.getConfig().set("Ppoint3YW", yw1);
	    					plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("4")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PacMan 4");
	    					double x1 = p.getLocation().getX();
	    		    		double y1 = p.getLocation().getY();
	    		    		double z1 = p.getLocation().getZ();
	    		    		double ph1 = p.getLocation().getPitch();
	    		    		double yw1 = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("Ppoint4X", x1);
	    		    		plugin.getConfig().set("Ppoint4Y", y1);
	    		    		plugin.getConfig().set("Ppoint4Z", z1);
	    		    		plugin.getConfig().set("Ppoint4PH", ph1);
	    		    		plugin.getConfig().set("Ppoint4YW", yw1);
	    					plugin.saveConfig();
	    				}
	    				if (args[2].equalsIgnoreCase("5")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PacMan 5");
	    					double x1 = p.getLocation().getX();
	    		    		double y1 = p.getLocation().getY();
	    		    		double z1 = p.getLocation().getZ();
	    		    		double ph1 = p.getLocation().getPitch();
	    		    		double yw1 = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("Ppoint5X", x1);
	    		    		plugin.getConfig().set("Ppoint5Y", y1);
	    		    		plugin.getConfig().set("Ppoint5Z", z1);
	    		    		plugin.getConfig().set("Ppoint5PH", ph1);
	    		    		plugin.getConfig().set("Ppoint5YW", yw1);
	    					plugin.saveConfig();
	    				}
	    				// Slot 6 exists only for PacMan spawns.
	    				if (args[2].equalsIgnoreCase("6")) {
	    					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PacMan 6");
	    					double x1 = p.getLocation().getX();
	    		    		double y1 = p.getLocation().getY();
	    		    		double z1 = p.getLocation().getZ();
	    		    		double ph1 = p.getLocation().getPitch();
	    		    		double yw1 = p.getLocation().getYaw();
	    		    		plugin.getConfig().set("Ppoint6X", x1);
	    		    		plugin.getConfig().set("Ppoint6Y", y1);
	    		    		plugin.getConfig().set("Ppoint6Z", z1);
	    		    		plugin.getConfig().set("Ppoint6PH", ph1);
	    		    		plugin.getConfig().set("Ppoint6YW", yw1);
	    					plugin.saveConfig();
	    				}
	    			}
	    			// Lobby needs no slot. It stores the world name as WorldLobby and the position
	    			// under the TeamLobby keys, which OnJoin turns back into a Location with yaw
	    			// from YWTeamLobby and pitch from PHTeamLobby.
	    			if (args[1].equalsIgnoreCase("Lobby")) {
	    				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint Lobby");
	    		    	double x = p.getLocation().getX();
	    		    	double y = p.getLocation().getY();
	    		    	double z = p.getLocation().getZ();
	    		    	double ph = p.getLocation().getPitch();
	    		    	double yw = p.getLocation().getYaw();
	    		    	String w1 = p.getWorld().getName();
	    		    	plugin.getConfig().set("WorldLobby", w1);
	    		    	plugin.getConfig().set("XTeamLobby", x);
	    		    	plugin.getConfig().set("YTeamLobby", y);
	    		    	plugin.getConfig().set("ZTeamLobby", z);
	    		    	plugin.getConfig().set("PHTeamLobby", ph);
	    		    	plugin.getConfig().set("YWTeamLobby", yw);
	    		    	plugin.saveConfig();
	    			}
	    			// PlayerDeath needs no slot and stores its world under WorldPD and its
	    			// position under the TeamPD keys.
	    			if (args[1].equalsIgnoreCase("PlayerDeath")) {
	    				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + " SpawnPoint PlayerDeath");
	    		    	double x = p.getLocation().getX();
	    		    	double y = p.getLocation().getY();
	    		    	double z = p.getLocation().getZ();
	    		    	double ph = p.getLocation().getPitch();
	    		    	double yw = p.getLocation().getYaw();
	    		    	String w1 = p.getWorld().getName();
	    		    	plugin.getConfig().set("WorldPD", w1);
	    		    	plugin.getConfig().set("XTeamPD", x);
	    		    	plugin.getConfig().set("YTeamPD", y);
	    		    	plugin.getConfig().set("ZTeamPD", z);
	    		    	plugin.getConfig().set("PHTeamPD", ph);
	    		    	plugin.getConfig().set("YWTeamPD", yw);
	    		    	plugin.saveConfig();
	    			}
	    		}
	    	} else {

	        // The message text comes from MessagenoPermission; if that key is absent, string
	        // concatenation appends "null".
	        final FileConfiguration config = plugin.getConfig();
            p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "PacMan" + ChatColor.GRAY + "]" + ChatColor.GREEN + config.getString("MessagenoPermission"));
        }
	    	// Unknown subcommands, unmatched slots and successful saves all end here with true, so
	    	// Bukkit sends no usage text.
	    	return true;
	}

}
