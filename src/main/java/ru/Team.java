/*
 * Keeps a registry of named teams with spawn points, and a map from player name to that player's
 * team. The map holds one entry per name, so adding a player to another team replaces the old
 * membership.
 */
package ru;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Team
{
  private Location spawn;
  private String teamName;
  /**
   * Unlike the public constructor, this one leaves spawn null and skips registration, so
   * getTeam(String) never finds such a team.
   */
  Team(String teamName) {this.teamName = teamName.trim();
  }
  
  private static List<Team> allTeams = new ArrayList<Team>();
  private static HashMap<String, Team> playerTeams = new HashMap<String, Team>();
  
  public Team(String teamName, Location spawn)
  {
    this.spawn = spawn;
    this.teamName = teamName.trim();
    allTeams.add(this);
  }
  
  public String getName()
  {
    return this.teamName;
  }
  
  public Location getSpawn()
  {
    return this.spawn;
  }
  
  public void add(Player player)
  {
    playerTeams.put(player.getName(), this);
  }
  
  public boolean remove(Player player)
  {
    if (getTeam(player) != this) {
      return false;
    }
    playerTeams.remove(player.getName());
    return true;
  }
  
  public static boolean hasTeam(Player player)
  {
    return playerTeams.containsKey(player.getName());
  }
  
  public static Team getTeam(Player player)
  {
    if (!hasTeam(player)) {
      return null;
    }
    return playerTeams.get(player.getName());
  }
  
  /**
   * Case-insensitive linear search. For duplicate names the first registered team wins, and the
   * argument is not trimmed.
   */
  public static Team getTeam(String name)
  {
    for (Team t : allTeams) {
      if (t.teamName.equalsIgnoreCase(name)) {
        return t;
      }
    }
    return null;
  }
  
  public static List<Team> getAllTeams()
  {
    return allTeams;
  }
  
  /**
   * Returns the live map, so changes made by callers alter memberships directly.
   */
  public static HashMap<String, Team> playerTeams()
  {
    return playerTeams;
  }
}
