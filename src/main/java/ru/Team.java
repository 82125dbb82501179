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
  private String teamName1;
  /**
   * Unlike the public constructor, this one leaves spawn null and skips registration, so
   * getTeam(String) never finds such a team.
   */
  Team(String teamName) {teamName1 = teamName.trim();
  }
  
  private static List<Team> allTeams = new ArrayList();
  private static HashMap<String, Team> redTeam = new HashMap();
  
  public Team(String teamName, Location spawn)
  {
    this.spawn = spawn;
    this.teamName1 = teamName.trim();
    allTeams.add(this);
  }
  
  public String getName()
  {
    return this.teamName1;
  }
  
  public Location getSpawn()
  {
    return this.spawn;
  }
  
  public void add(Player player)
  {
    redTeam.put(player.getName(), this);
  }
  
  public boolean remove(Player player)
  {
    if (getTeam(player) != this) {
      return false;
    }
    redTeam.remove(player.getName());
    return true;
  }
  
  public static boolean hasTeam(Player player)
  {
    return redTeam.containsKey(player.getName());
  }
  
  public static Team getTeam(Player player)
  {
    if (!hasTeam(player)) {
      return null;
    }
    return (Team)redTeam.get(player.getName());
  }
  
  /**
   * Case-insensitive linear search. For duplicate names the first registered team wins, and the
   * argument is not trimmed.
   */
  public static Team getTeam(String name)
  {
    for (Team t : allTeams) {
      if (t.teamName1.equalsIgnoreCase(name)) {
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
  public static HashMap<String, Team> redTeam()
  {
    return redTeam;
  }
}
