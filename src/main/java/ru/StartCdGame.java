/*
 * Runs as a repeating scheduler task that counts a static counter down and, on the run where it
 * reads zero, dresses every online player in their team's costume. The PacMan team gets gold armor
 * with a gold block as helmet. The five ghost teams get full leather suits dyed orange, green,
 * gray, aqua or red, plus a long invisibility effect. Each player's team is looked up through Team
 * by name, and the counter is a public static field that must be set from outside before the task
 * is scheduled.
 */
package ru;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class StartCdGame extends BukkitRunnable
{
  /**
   * Plugin instance whose stopCountdownGame is called when the counter reaches zero.
   */
  Alekseichik plugin;
  
  /**
   * Runs left before costumes are given; shared by all instances and set outside this class.
   * Example: set to 3, the runs see 3, 2, 1, 0, and the fourth run equips the players.
   */
  public static int startGametime;
  
  public StartCdGame(Alekseichik pl)
  {
    this.plugin = pl;
  }
  
  public void run()
  {
    // Only the exact value zero triggers this block. The decrement below then takes the counter to
    // -1, so later runs skip the block unless the field is set again.
    if (startGametime == 0) {
      for (Player p : Bukkit.getOnlinePlayers())
      {
        // Called once per online player, together with setCanStart. With no players online,
        // neither call happens on the zero run.
        this.plugin.stopCountdownGame();
        Game.setCanStart(true);
        // Each check compares against the Team registered under that name. Team.getTeam(String)
        // matches names ignoring case and returns null for an unregistered name, which then equals
        // nothing. A player matches at most one branch, since each player maps to one Team.
        if (Team.getTeam(p).equals(Team.getTeam("PacMan")))
        {
          // setHelmet accepts a block item, which is then worn on the head.
          p.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
          p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
          p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
          p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
        }
        if (Team.getTeam(p).equals(Team.getTeam("Ghost1")))
        {
          ItemStack ches = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
          // getItemMeta hands back a copy, so the dye color only reaches the item once setItemMeta
          // stores it back; without that step the item stays plain leather.
          LeatherArmorMeta chesMeta = (LeatherArmorMeta)ches.getItemMeta();
          chesMeta.setColor(Color.ORANGE);
          ches.setItemMeta(chesMeta);
          ItemStack hel = new ItemStack(Material.LEATHER_HELMET, 1);
          LeatherArmorMeta helMeta = (LeatherArmorMeta)hel.getItemMeta();
          helMeta.setColor(Color.ORANGE);
          hel.setItemMeta(helMeta);
          ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS, 1);
          LeatherArmorMeta legMeta = (LeatherArmorMeta)leg.getItemMeta();
          legMeta.setColor(Color.ORANGE);
          leg.setItemMeta(legMeta);
          ItemStack boo = new ItemStack(Material.LEATHER_BOOTS, 1);
          LeatherArmorMeta booMeta = (LeatherArmorMeta)boo.getItemMeta();
          booMeta.setColor(Color.ORANGE);
          boo.setItemMeta(booMeta);
          p.getInventory().setHelmet(hel);
          p.getInventory().setBoots(boo);
          p.getInventory().setChestplate(ches);
          p.getInventory().setLeggings(leg);
          // Duration is in ticks: 20000000 ticks at 20 per second is about 1,000,000 seconds,
          // roughly 11.5 days. Amplifier 1 is level II. Worn armor still renders on an invisible
          // player, so the ghost shows as its colored suit.
          p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
        }
        if (Team.getTeam(p).equals(Team.getTeam("Ghost2")))
        {
          // Same build as Ghost1 with green dye; the five ghost blocks differ only in color.
          ItemStack ches = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
          LeatherArmorMeta chesMeta = (LeatherArmorMeta)ches.getItemMeta();
          chesMeta.setColor(Color.GREEN);
          ches.setItemMeta(chesMeta);
          ItemStack hel = new ItemStack(Material.LEATHER_HELMET, 1);
          LeatherArmorMeta helMeta = (LeatherArmorMeta)hel.getItemMeta();
          helMeta.setColor(Color.GREEN);
          hel.setItemMeta(helMeta);
          ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS, 1);
          LeatherArmorMeta legMeta = (LeatherArmorMeta)leg.getItemMeta();
          legMeta.setColor(Color.GREEN);
          leg.setItemMeta(legMeta);
          ItemStack boo = new ItemStack(Material.LEATHER_BOOTS, 1);
          LeatherArmorMeta booMeta = (LeatherArmorMeta)boo.getItemMeta();
          booMeta.setColor(Color.GREEN);
          boo.setItemMeta(booMeta);
          p.getInventory().setHelmet(hel);
          p.getInventory().setBoots(boo);
          p.getInventory().setChestplate(ches);
          p.getInventory().setLeggings(leg);
          p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
        }
        if (Team.getTeam(p).equals(Team.getTeam("Ghost3")))
        {
          ItemStack ches = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
          LeatherArmorMeta chesMeta = (LeatherArmorMeta)ches.getItemMeta();
          chesMeta.setColor(Color.GRAY);
          ches.setItemMeta(chesMeta);
          ItemStack hel = new ItemStack(Material.LEATHER_HELMET, 1);
          LeatherArmorMeta helMeta = (LeatherArmorMeta)hel.getItemMeta();
          helMeta.setColor(Color.GRAY);
          hel.setItemMeta(helMeta);
          ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS, 1);
          LeatherArmorMeta legMeta = (LeatherArmorMeta)leg.getItemMeta();
          legMeta.setColor(Color.GRAY);
          leg.setItemMeta(legMeta);
          ItemStack boo = new ItemStack(Material.LEATHER_BOOTS, 1);
          LeatherArmorMeta booMeta = (LeatherArmorMeta)boo.getItemMeta();
          booMeta.setColor(Color.GRAY);
          boo.setItemMeta(booMeta);
          p.getInventory().setHelmet(hel);
          p.getInventory().setBoots(boo);
          p.getInventory().setChestplate(ches);
          p.getInventory().setLeggings(leg);
          p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
        }
        if (Team.getTeam(p).equals(Team.getTeam("Ghost4")))
        {
          ItemStack ches = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
          LeatherArmorMeta chesMeta = (LeatherArmorMeta)ches.getItemMeta();
          chesMeta.setColor(Color.AQUA);
          ches.setItemMeta(chesMeta);
          ItemStack hel = new ItemStack(Material.LEATHER_HELMET, 1);
          LeatherArmorMeta helMeta = (LeatherArmorMeta)hel.getItemMeta();
          helMeta.setColor(Color.AQUA);
          hel.setItemMeta(helMeta);
          ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS, 1);
          LeatherArmorMeta legMeta = (LeatherArmorMeta)leg.getItemMeta();
          legMeta.setColor(Color.AQUA);
          leg.setItemMeta(legMeta);
          ItemStack boo = new ItemStack(Material.LEATHER_BOOTS, 1);
          LeatherArmorMeta booMeta = (LeatherArmorMeta)boo.getItemMeta();
          booMeta.setColor(Color.AQUA);
          boo.setItemMeta(booMeta);
          p.getInventory().setHelmet(hel);
          p.getInventory().setBoots(boo);
          p.getInventory().setChestplate(ches);
          p.getInventory().setLeggings(leg);
          p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
        }
        if (Team.getTeam(p).equals(Team.getTeam("Ghost5")))
        {
          ItemStack ches = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
          LeatherArmorMeta chesMeta = (LeatherArmorMeta)ches.getItemMeta();
          chesMeta.setColor(Color.RED);
          ches.setItemMeta(chesMeta);
          ItemStack hel = new ItemStack(Material.LEATHER_HELMET, 1);
          LeatherArmorMeta helMeta = (LeatherArmorMeta)hel.getItemMeta();
          helMeta.setColor(Color.RED);
          hel.setItemMeta(helMeta);
          ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS, 1);
          LeatherArmorMeta legMeta = (LeatherArmorMeta)leg.getItemMeta();
          legMeta.setColor(Color.RED);
          leg.setItemMeta(legMeta);
          ItemStack boo = new ItemStack(Material.LEATHER_BOOTS, 1);
          LeatherArmorMeta booMeta = (LeatherArmorMeta)boo.getItemMeta();
          booMeta.setColor(Color.RED);
          boo.setItemMeta(booMeta);
          p.getInventory().setHelmet(hel);
          p.getInventory().setBoots(boo);
          p.getInventory().setChestplate(ches);
          p.getInventory().setLeggings(leg);
          p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
        }
      }
    }
    // Runs on every call, including the zero run, so the counter drops by one per scheduled run.
    startGametime -= 1;
  }
}
