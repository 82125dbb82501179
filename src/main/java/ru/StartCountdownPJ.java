/*
 * Runs as a repeating task that counts a static counter down to the start of a round, chiming on
 * each of the last runs. At zero it calls Game.start and records the online count in the config.
 * If more than two players are online and Game.canStart() is still false, it switches everyone to
 * survival, teleports each team to its spawn from the config and shows the configured message
 * lines. It then stops itself through the plugin and calls the plugin's startCountdownGame.
 */
package ru;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class StartCountdownPJ extends BukkitRunnable
{
  Alekseichik plugin;
  /**
   * Runs left before the start; static, so it is set from outside before scheduling. Example: from
   * 15, the runs at 15 to 11 are silent, the runs at 10 down to 0 chime (eleven notes), and the
   * run at 0 also does the start.
   */
  public static int timeUntilStarter;
  
  public StartCountdownPJ(Alekseichik pl)
  {
    this.plugin = pl;
  }
  
  public void run()
  {
    // Any value below 11 chimes; the countdown stops at zero, so no run sees a negative counter.
    if (timeUntilStarter < 11) {
      for (Player p : Bukkit.getOnlinePlayers())
      {
        Location loc = p.getLocation();
        // Volume 1.0 and pitch 2.0, the highest pitch the client plays.
        p.playSound(loc, Sound.NOTE_PIANO, 1.0F, 2.0F);
      }
    }
    if (timeUntilStarter == 0)
    {
      // Called whenever the counter hits zero, before the player-count check and regardless of its
      // result.
      Game.start();
      
      int k = Bukkit.getOnlinePlayers().length;
      // Writes into the in-memory configuration; nothing in this class saves it.
      this.plugin.getConfig().set("PlayerONL", k);
      // Needs at least three online players, and canStart must still be false. It is set true at
      // once, so a later zero with canStart already true skips this block. If the check fails,
      // the countdown is stopped below, after one more decrement.
      if ((Bukkit.getOnlinePlayers().length > 2) && (!Game.canStart()))
      {
        Game.setCanStart(true);
        for (Player p : Bukkit.getOnlinePlayers())
        {
          Location loc = p.getLocation();
          p.playSound(loc, Sound.LEVEL_UP, 1.0F, 1.0F);
          // Fetched once per player; the team blocks below read spawn coordinates and message
          // lines from it.
          FileConfiguration config = this.plugin.getConfig();
          
          p.setGameMode(GameMode.SURVIVAL);
          
          p.playSound(loc, Sound.LEVEL_UP, 1.0F, 1.0F);
          // Called inside the loop, so it runs once per online player.
          this.plugin.stopCountdownPJ();
          if (Team.getTeam(p).equals(Team.getTeam("Ghost1")))
          {
            // Ghost spawns come from the keys XG, YG and ZG with the team's number appended; a
            // missing numeric key reads as 0. All teams use the world named by WorldGhost, and
            // Bukkit.getWorld returns null for an unknown name.
            double x = config.getDouble("XG1");
            double y = config.getDouble("YG1");
            double z = config.getDouble("ZG1");
            float yw = config.getInt("YWG1");
            float ph = config.getInt("PHG1");
            String wa = config.getString("WorldGhost");
            Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z, yw, ph);
            
            // Lines holding only a color code show as empty lines, framing the header and the five
            // configured message lines. A missing StringMessage key prints as the text null after
            // the color.
            p.sendMessage("" + ChatColor.AQUA);
            p.sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Pacman");
            p.sendMessage("" + ChatColor.BLACK);
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage1"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage2"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage3"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage4"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage5"));
            p.sendMessage("" + ChatColor.DARK_GREEN);
            p.teleport(loc1);
          }
          if (Team.getTeam(p).equals(Team.getTeam("Ghost2")))
          {
            double x = config.getDouble("XG2");
            double y = config.getDouble("YG2");
            double z = config.getDouble("ZG2");
            float yw = config.getInt("YWG2");
            float ph = config.getInt("PHG2");
            String wa = config.getString("WorldGhost");
            Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z, yw, ph);
            
            p.sendMessage("" + ChatColor.AQUA);
            p.sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Pacman");
            p.sendMessage("" + ChatColor.BLACK);
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage1"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage2"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage3"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage4"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage5"));
            p.sendMessage("" + ChatColor.DARK_GREEN);
            p.teleport(loc1);
          }
          if (Team.getTeam(p).equals(Team.getTeam("Ghost3")))
          {
            double x = config.getDouble("XG3");
            double y = config.getDouble("YG3");
            double z = config.getDouble("ZG3");
            float yw = config.getInt("YWG3");
            float ph = config.getInt("PHG3");
            String wa = config.getString("WorldGhost");
            Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z, yw, ph);
            
            p.sendMessage("" + ChatColor.AQUA);
            p.sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Pacman");
            p.sendMessage("" + ChatColor.BLACK);
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage1"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage2"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage3"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage4"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage5"));
            p.sendMessage("" + ChatColor.DARK_GREEN);
            p.teleport(loc1);
          }
          if (Team.getTeam(p).equals(Team.getTeam("Ghost4")))
          {
            double x = config.getDouble("XG4");
            double y = config.getDouble("YG4");
            double z = config.getDouble("ZG4");
            float yw = config.getInt("YWG4");
            float ph = config.getInt("PHG4");
            String wa = config.getString("WorldGhost");
            Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z, yw, ph);
            
            // Unlike Ghost1 to Ghost3, this team and the ones after it are teleported before the
            // messages are sent.
            p.teleport(loc1);
            
            p.sendMessage("" + ChatColor.AQUA);
            p.sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Pacman");
            p.sendMessage("" + ChatColor.BLACK);
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage1"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage2"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage3"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage4"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage5"));
            p.sendMessage("" + ChatColor.DARK_GREEN);
          }
          if (Team.getTeam(p).equals(Team.getTeam("Ghost5")))
          {
            double x = config.getDouble("XG5");
            double y = config.getDouble("YG5");
            double z = config.getDouble("ZG5");
            float yw = config.getInt("YWG5");
            float ph = config.getInt("PHG5");
            String wa = config.getString("WorldGhost");
            Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z, yw, ph);
            
            p.teleport(loc1);
            
            p.sendMessage("" + ChatColor.AQUA);
            p.sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Pacman");
            p.sendMessage("" + ChatColor.BLACK);
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage1"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage2"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage3"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage4"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage5"));
            p.sendMessage("" + ChatColor.DARK_GREEN);
          }
          if (Team.getTeam(p).equals(Team.getTeam("PacMan")))
          {
            // PacMan's spawn uses the Ppoint1 keys but the same WorldGhost world as the ghosts.
            double x = config.getDouble("Ppoint1X");
            double y = config.getDouble("Ppoint1Y");
            double z = config.getDouble("Ppoint1Z");
            float yw = config.getInt("Ppoint1YW");
            float ph = config.getInt("Ppoint1PH");
            String wa = config.getString("WorldGhost");
            Location loc1 = new Location(Bukkit.getWorld(wa), x, y, z, yw, ph);
            
            p.teleport(loc1);
            
            p.sendMessage("" + ChatColor.AQUA);
            p.sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Pacman");
            p.sendMessage("" + ChatColor.BLACK);
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage1"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage2"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage3"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage4"));
            p.sendMessage(ChatColor.YELLOW + config.getString("StringMessage5"));
            p.sendMessage("" + ChatColor.DARK_GREEN);
          }
        }
        int l = Bukkit.getOnlinePlayers().length;
        // Stores the online count a second time, under GhostP; it equals the PlayerONL value
        // written earlier in this same run.
        this.plugin.getConfig().set("GhostP", l);
        this.plugin.stopCountdownPJ();
        // Returning here skips the decrement, so after a successful start the counter stays at 0.
        this.plugin.startCountdownGame(); return;
      }
      this.plugin.stopCountdownPJ();
    }
    // Reached on every run except a successful start.
    timeUntilStarter -= 1;
  }
}
