/*
 * A BukkitRunnable drives a PacMan-against-ghosts round by reading and decrementing the shared
 * static counter timeUntilGame once per run. From 310 down to 300 it shows a ten-step start
 * countdown in the players' level bars. At 300 it equips the teams and applies the potion effects.
 * From 290 down to 29 it runs five fixed stages at spawn points read from the plugin config, each
 * with sounds, lightning, item drops and a later item clear. Config keys TimeWarning and
 * TimeWarning3 are read at the top of each run and rewritten in memory, which switches the PacMan
 * sound cues on and off. At zero it ends the round and asks the plugin to stop this countdown and
 * start the reload one.
 */
package ru;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * All timing comes from the static timeUntilGame, which must be set before the task is scheduled.
 * Because the counter is static, every instance shares it, and so does any code that sets it.
 */
public class StartCountdownGame extends BukkitRunnable
{
    /**
     * Gives access to getConfig() and to the calls that stop this countdown and start the reload
     * countdown when time runs out.
     */
    Alekseichik plugin;

    // Обьявление переменной -- время обратного отчета.
    public static int timeUntilGame;

    /* Создаем новый экземпляр класса
     * StartCountdownGame -- с помощью конструктора мы получаем
     * ссылку на плагин.
     */
    public StartCountdownGame(Alekseichik pl)
    {
        // Переменные, которые надо присвоить на время запуска.
        plugin = pl;
    }

    // Метод run() указывает на действия, которые произвойду, когда это событие сработает.
    public void run(){
        // Создание локальной переменной, которая "связывает" timeUntilGame с local.
        int local= timeUntilGame;
        /* Переменная c является инстансом конфигурационного документа, что позволяет
         * нам получить значения, которые мы укзали там.
         */
        FileConfiguration c = this.plugin.getConfig();
        /* Эта переменная влияет на рабоу процессом конфигурационного документа,
         * который связан с переменной c, и находит значение "TimeWarning",
         * и устанавливает его внутренней int переменной timeWarning для дальнейшего использования.
         */
        int timeWarning = c.getInt("TimeWarning");
        /* Схожее со строкой выше, только тут мы используем другие данные с нашего
         * документа.
         */
        int timeWarning3 = c.getInt("TimeWarning3");
        /* Любая строка ниже, использует іf (условие) для определения, что нам
         * выполнить, если "local" переменная равна/меньше/больше чем цифра.
         */
        if (local == timeWarning+10) {
        	// Fires once when the counter sits exactly ten above TimeWarning, and only PacMan team
        	// members hear it. For example, stage three sets TimeWarning to 100 at 120, so this
        	// check matches ten runs later at 110. While TimeWarning is 1000 it needs the counter
        	// at 1010.
        	for (Player p : Bukkit.getOnlinePlayers()){
            	if (Team.getTeam(p).equals(Team.getTeam("PacMan"))){
        	Location locPac = p.getLocation();
        	p.playSound(locPac,Sound.EXPLODE,1F,1F);
        	p.playSound(locPac,Sound.LEVEL_UP,1F,1F);
        }
        	}
        	}
        // Plays on every run while the counter is above TimeWarning3, at volume and pitch 100, to
        // PacMan players only. The branch below raises TimeWarning3 to 1000 once the two meet,
        // which ends this repeating cue unless the counter is above 1000.
        if (local > timeWarning3) {
        	for (Player p : Bukkit.getOnlinePlayers()){
            	if (Team.getTeam(p).equals(Team.getTeam("PacMan"))){
        	 Location locPacVoice = p.getLocation();
        	 p.playSound(locPacVoice,Sound.BLAZE_DEATH, 100F, 100F);
        }
        	}
        	}
        	// Runs only on the run where the counter equals the configured TimeWarning3. It
        	// strikes lightning on each PacMan player's own position.
        	if (local == timeWarning3){
        		// Changed only in the in-memory config from getConfig(); nothing here saves it.
        		// The next run reads 1000, so neither this branch nor the one above fires again
        		// for counters below 1000.
        		c.set("TimeWarning3", 1000);
        		for (Player p : Bukkit.getOnlinePlayers()){
                	if (Team.getTeam(p).equals(Team.getTeam("PacMan"))){
				p.getWorld().spawnEntity(p.getLocation(), EntityType.LIGHTNING);
    }
                	}
        }
        // Compares against timeWarning as read at the top of this run, so a c.set("TimeWarning",
        // ...) later in the same run takes effect only from the next run. The sound always plays
        // at spawn point 5 (XD5/YD5/ZD5), whatever stage is running.
        if (local > timeWarning){
        	for (Player p : Bukkit.getOnlinePlayers()){
            	if (Team.getTeam(p).equals(Team.getTeam("PacMan"))){
        final double PacX5 = c.getDouble("XD5");
		final double PacY5 = c.getDouble("YD5");
		final double PacZ5 = c.getDouble("ZD5");
		// The point is rebuilt for every PacMan player from the world named by WorldGhost and the
		// three coordinates. All players therefore get the same location.
		final Location locPacS5 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX5, PacY5, PacZ5);
		p.playSound(locPacS5, Sound.LEVEL_UP, 1F, 1F);
            	}
        	}
        }
		// Stage one of five, using point 5. Each stage follows the pattern seen from N=290: at N a
		// loud piano note and lightning, at N-1 a drop at the point, at N-30 all item entities are
		// cleared, and at N-31 a quiet piano note and lightning.
		if (local == 290){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX5 = c.getDouble("XD5");
					final double PacY5 = c.getDouble("YD5");
					final double PacZ5 = c.getDouble("ZD5");
					final Location locPacS5 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX5, PacY5, PacZ5);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,100F,100F);
					// Lightning is spawned once per online player at the same point, so with three
					// players online the point is struck three times.
					p.getWorld().spawnEntity(locPacS5, EntityType.LIGHTNING);
					// Set inside the player loop, so it happens only when at least one player is
					// online. With TimeWarning at 100, the level-up cue above plays on each run
					// from 289 down to 101, and the explode cue fires at 110.
					c.set("TimeWarning", 100);
			 }
		}
		// One run after the stage's lightning, DropSpawn.ItemSpawn is called once per online
		// player with that player and the same stage point.
		if (local == 289){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX5 = c.getDouble("XD5");
					final double PacY5 = c.getDouble("YD5");
					final double PacZ5 = c.getDouble("ZD5");
					final Location locPacS5 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX5, PacY5, PacZ5);
					// The location passed here is the same for every player; only the player
					// argument differs.
					DropSpawn.ItemSpawn(p, locPacS5);
			 }
		}
		// This is N-31 and is checked after the N-30 clear in the code order below, but the two
		// never meet in one run because they need different counter values. It repeats the stage
		// lightning with a quieter piano note.
		if (local == 259){
			for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX5 = c.getDouble("XD5");
					final double PacY5 = c.getDouble("YD5");
					final double PacZ5 = c.getDouble("ZD5");
					final Location locPacS5 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX5, PacY5, PacZ5);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,1F,1F);
					p.getWorld().spawnEntity(locPacS5, EntityType.LIGHTNING);
			}
		}
		// Removes every Item entity in each online player's world. A world holding several players
		// is scanned once per player, and items already removed are gone by the later scans.
		if (local == 260){
			for (Player p : Bukkit.getOnlinePlayers()){
				World world = p.getWorld();
			    List<Entity> entList = world.getEntities();
			    for (Entity cur : entList) {
			        if (cur instanceof Item) {
			            Item item = (Item) cur;
			             item.remove();
			             // Runs once per removed item, so TimeWarning goes back to 1000 only when
			             // at least one item entity was found. That stops the level-up cue at
			             // point 5 from the next run on.
			             c.set("TimeWarning", 1000);
			       }
			    }
			}
		}
		// Stage two, built the same way around point 1 (XD1/YD1/ZD1): 240 lightning, 239 drop, 210
		// clear, 209 lightning.
		if (local == 240){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX1 = c.getDouble("XD1");
					final double PacY1 = c.getDouble("YD1");
					final double PacZ1 = c.getDouble("ZD1");
					final Location locPacS1 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX1, PacY1, PacZ1);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,100F,100F);
					p.getWorld().spawnEntity(locPacS1, EntityType.LIGHTNING);
					// Turns the point-5 level-up cue back on for runs 239 down to 211, as long as
					// someone is online.
					c.set("TimeWarning", 100);
			 }
		}
		if (local == 239){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX1 = c.getDouble("XD1");
					final double PacY1 = c.getDouble("YD1");
					final double PacZ1 = c.getDouble("ZD1");
					final Location locPacS1 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX1, PacY1, PacZ1);
					DropSpawn.ItemSpawn(p, locPacS1);
			 }
		}
		if (local == 209){
			for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX1 = c.getDouble("XD1");
					final double PacY1 = c.getDouble("YD1");
					final double PacZ1 = c.getDouble("ZD1");
					final Location locPacS1 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX1, PacY1, PacZ1);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,1F,1F);
					p.getWorld().spawnEntity(locPacS1, EntityType.LIGHTNING);
			}
		}
		// The clear step for stage two, with the same per-player world scan and the same
		// conditional reset to 1000.
		if (local == 210){
			for (Player p : Bukkit.getOnlinePlayers()){
				World world = p.getWorld();
			    List<Entity> entList = world.getEntities();
			    for (Entity cur : entList) {
			        if (cur instanceof Item) {
			            Item item = (Item) cur;
			             item.remove();
			             c.set("TimeWarning", 1000);
			       }
			    }
			}
		}
		// Stage three, around point 2 (XD2/YD2/ZD2): 180 lightning, 179 drop, 150 clear, 149
		// lightning.
		if (local == 180){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX2 = c.getDouble("XD2");
					final double PacY2 = c.getDouble("YD2");
					final double PacZ2 = c.getDouble("ZD2");
					final Location locPacS2 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX2, PacY2, PacZ2);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,100F,100F);
					p.getWorld().spawnEntity(locPacS2, EntityType.LIGHTNING);
					c.set("TimeWarning", 100);
					
			 }
		}
		if (local == 179){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX2 = c.getDouble("XD2");
					final double PacY2 = c.getDouble("YD2");
					final double PacZ2 = c.getDouble("ZD2");
					final Location locPacS2 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX2, PacY2, PacZ2);
					DropSpawn.ItemSpawn(p, locPacS2);
			 }
		}
		if (local == 149){
			for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX2 = c.getDouble("XD2");
					final double PacY2 = c.getDouble("YD2");
					final double PacZ2 = c.getDouble("ZD2");
					final Location locPacS2 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX2, PacY2, PacZ2);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,1F,1F);
					p.getWorld().spawnEntity(locPacS2, EntityType.LIGHTNING);
			}
		}
		// The clear step for stage three, with the same per-player world scan and the same
		// conditional reset.
		if (local == 150){
			for (Player p : Bukkit.getOnlinePlayers()){
				World world = p.getWorld();
			    List<Entity> entList = world.getEntities();
			    for (Entity cur : entList) {
			        if (cur instanceof Item) {
			            Item item = (Item) cur;
			             item.remove();
			             c.set("TimeWarning", 1000);
			       }
			    }
			}
		}
		// Stage four, around point 3: 120 lightning, 119 drop, 90 clear, 89 lightning. It is the
		// only stage where the explode cue at TimeWarning+10 lands, at 110.
		if (local == 120){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX3 = c.getDouble("XD3");
					final double PacY3 = c.getDouble("YD3");
					final double PacZ3 = c.getDouble("ZD3");
					final Location locPacS3 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX3, PacY3, PacZ3);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,100F,100F);
					p.getWorld().spawnEntity(locPacS3, EntityType.LIGHTNING);
					// From the next run the counter is below 120, so the point-5 level-up cue
					// plays only on runs 119 to 101.
					c.set("TimeWarning", 100);
					
			 }
		}
		if (local == 119){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX3 = c.getDouble("XD3");
					final double PacY3 = c.getDouble("YD3");
					final double PacZ3 = c.getDouble("ZD3");
					final Location locPacS3 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX3, PacY3, PacZ3);
					DropSpawn.ItemSpawn(p, locPacS3);
			 }
		}
		if (local == 89){
			for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX3 = c.getDouble("XD3");
					final double PacY3 = c.getDouble("YD3");
					final double PacZ3 = c.getDouble("ZD3");
					final Location locPacS3 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX3, PacY3, PacZ3);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,1F,1F);
					p.getWorld().spawnEntity(locPacS3, EntityType.LIGHTNING);
			}
		}
		// The clear step for stage four, with the same per-player world scan and the same
		// conditional reset.
		if (local == 90){
			for (Player p : Bukkit.getOnlinePlayers()){
				World world = p.getWorld();
			    List<Entity> entList = world.getEntities();
			    for (Entity cur : entList) {
			        if (cur instanceof Item) {
			            Item item = (Item) cur;
			             item.remove();
			             c.set("TimeWarning", 1000);
			       }
			    }
			}
		}
		// Stage five, around point 4: 60 lightning, 59 drop, 30 clear, 29 lightning.
		if (local == 60){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX4 = c.getDouble("XD4");
					final double PacY4 = c.getDouble("YD4");
					final double PacZ4 = c.getDouble("ZD4");
					final Location locPacS4 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX4, PacY4, PacZ4);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,100F,100F);
					p.getWorld().spawnEntity(locPacS4, EntityType.LIGHTNING);
					// The counter is already below 100 here, so this setting of 100 turns neither
					// the level-up cue nor the 110 explode cue on again.
					c.set("TimeWarning", 100);
					
			 }
		}
		if (local == 59){
			 for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX4 = c.getDouble("XD4");
					final double PacY4 = c.getDouble("YD4");
					final double PacZ4 = c.getDouble("ZD4");
					final Location locPacS4 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX4, PacY4, PacZ4);
					DropSpawn.ItemSpawn(p, locPacS4);
			 }
		}
		// The last stage action; no stage branch matches from 28 down to 1.
		if (local == 29){
			for (Player p : Bukkit.getOnlinePlayers()){
				 final double PacX4 = c.getDouble("XD4");
					final double PacY4 = c.getDouble("YD4");
					final double PacZ4 = c.getDouble("ZD4");
					final Location locPacS4 = new Location(Bukkit.getWorld(c.getString("WorldGhost")), PacX4, PacY4, PacZ4);
					p.playSound(p.getLocation(),Sound.NOTE_PIANO,1F,1F);
					p.getWorld().spawnEntity(locPacS4, EntityType.LIGHTNING);
			}
		}
		// The clear step for stage five, with the same per-player world scan and the same
		// conditional reset.
		if (local == 30){
			for (Player p : Bukkit.getOnlinePlayers()){
				World world = p.getWorld();
			    List<Entity> entList = world.getEntities();
			    for (Entity cur : entList) {
			        if (cur instanceof Item) {
			            Item item = (Item) cur;
			             item.remove();
			             c.set("TimeWarning", 1000);
			       }
			    }
			}
		}
		
        // Время вышло -- завершаем игру и запускаем перезагрузку.
        if (timeUntilGame==0){
        	// Flags the end-of-round score before the plugin swaps countdowns. The decrement at
        	// the end of run() still executes after this branch.
        	Game.setScoreEndPM(true);
            this.plugin.stopCountdownGame();
            this.plugin.startCountdownGameReload();
            // Reads HealtPM from the plugin config. Any value above zero calls Pacstop, and zero
            // or a negative value calls Ghoststop.
            if (this.plugin.getConfig().getInt("HealtPM") > 0) {
            	Game.Pacstop();
            	
            } else {
            	Game.Ghoststop();
            }
        }
        
        // The start countdown. The loop runs for any counter above 299, but a branch inside
        // matches only from 310 to 300. Above 310 the loop body changes nothing.
        if (timeUntilGame > 299) {
        	for (Player p : Bukkit.getOnlinePlayers()){
                // Each step sets the level to timeUntilGame minus 300; for example 307 shows level
                // 7. Every step plays the same sticks note, and at 300 the bar reaches 0.
                if (timeUntilGame == 310){
                p.setLevel(10);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 309){
                p.setLevel(9);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 308){
                p.setLevel(8);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 307){
                p.setLevel(7);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 306){
                p.setLevel(6);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 305){
                p.setLevel(5);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 304){
                p.setLevel(4);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                }
                if (timeUntilGame == 303){
                p.setLevel(3);
                p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);                
                }
                if (timeUntilGame == 302){
                    p.setLevel(2);
                    p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);
                    }
                if (timeUntilGame == 301){
                    p.setLevel(1);
                    p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);                                    
                    }
                if (timeUntilGame == 300){
                    p.setLevel(0);
                    p.playSound(p.getLocation(),Sound.NOTE_STICKS, 1F, 1F);                                    
                    }
                
        	}
        	// Runs once as the counter reaches 300, ten runs before stage one's lightning at 290.
        	// This is also the last run of the start countdown block.
        	if (timeUntilGame == 300) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                	// Every online player gets this jump effect and the two sounds, whatever their
                	// team.
                	p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000, 100000));
                	Location locPac = p.getLocation();
                	p.playSound(locPac,Sound.EXPLODE,1F,1F);
                	p.playSound(locPac,Sound.LEVEL_UP,1F,1F);
                	
                	// The PacMan team has its four armour slots replaced with a gold block helmet
                	// and gold boots, chestplate and leggings. It gets no invisibility.
                	if(Team.getTeam(p).equals(Team.getTeam("PacMan"))){
                		p.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
                		p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
                	    p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
                	    p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
                }
                // The five ghost branches differ only in leather colour: Ghost1 orange, Ghost2
                // green, Ghost3 gray, Ghost4 aqua, Ghost5 red. Each builds four fresh leather
                // pieces, dyes them through LeatherArmorMeta and sets all four armour slots.
                if (Team.getTeam(p).equals(Team.getTeam("Ghost1"))){
                	 ItemStack Chest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                     // The cast holds because the item stack was just created as leather armour,
                     // and its item meta is a LeatherArmorMeta.
                     LeatherArmorMeta ChestM = (LeatherArmorMeta) Chest.getItemMeta();
                     ChestM.setColor(Color.ORANGE);
                     // The colour reaches the item only once the edited meta is written back with
                     // setItemMeta.
                     Chest.setItemMeta(ChestM);
                     ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                     LeatherArmorMeta HelmetM = (LeatherArmorMeta) Helmet.getItemMeta();
                     HelmetM.setColor(Color.ORANGE);
                     Helmet.setItemMeta(HelmetM);
                     ItemStack Leggins = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                     LeatherArmorMeta LegginsM = (LeatherArmorMeta) Leggins.getItemMeta();
                     LegginsM.setColor(Color.ORANGE);
                     Leggins.setItemMeta(LegginsM);
                     ItemStack Boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                     LeatherArmorMeta BootsM = (LeatherArmorMeta) Boots.getItemMeta();
                     BootsM.setColor(Color.ORANGE);
                     Boots.setItemMeta(BootsM);
                     p.getInventory().setHelmet(Helmet);
                     p.getInventory().setBoots(Boots);
                     p.getInventory().setChestplate(Chest);
                     p.getInventory().setLeggings(Leggins);
                     // The ghost is given invisibility, and the dyed armour is what other players
                     // can see.
                     p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
            }
                // Ghost2 gets the same build as Ghost1, dyed green.
                if (Team.getTeam(p).equals(Team.getTeam("Ghost2"))){
               	 ItemStack Chest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                    LeatherArmorMeta ChestM = (LeatherArmorMeta) Chest.getItemMeta();
                    ChestM.setColor(Color.GREEN);
                    Chest.setItemMeta(ChestM);
                    ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta HelmetM = (LeatherArmorMeta) Helmet.getItemMeta();
                    HelmetM.setColor(Color.GREEN);
                    Helmet.setItemMeta(HelmetM);
                    ItemStack Leggins = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                    LeatherArmorMeta LegginsM = (LeatherArmorMeta) Leggins.getItemMeta();
                    LegginsM.setColor(Color.GREEN);
                    Leggins.setItemMeta(LegginsM);
                    ItemStack Boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                    LeatherArmorMeta BootsM = (LeatherArmorMeta) Boots.getItemMeta();
                    BootsM.setColor(Color.GREEN);
                    Boots.setItemMeta(BootsM);
                    p.getInventory().setHelmet(Helmet);
                    p.getInventory().setBoots(Boots);
                    p.getInventory().setChestplate(Chest);
                    p.getInventory().setLeggings(Leggins);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
           }
                // Ghost3 gets the same build, dyed gray.
                if (Team.getTeam(p).equals(Team.getTeam("Ghost3"))){
               	 ItemStack Chest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                    LeatherArmorMeta ChestM = (LeatherArmorMeta) Chest.getItemMeta();
                    ChestM.setColor(Color.GRAY);
                    Chest.setItemMeta(ChestM);
                    ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta HelmetM = (LeatherArmorMeta) Helmet.getItemMeta();
                    HelmetM.setColor(Color.GRAY);
                    Helmet.setItemMeta(HelmetM);
                    ItemStack Leggins = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                    LeatherArmorMeta LegginsM = (LeatherArmorMeta) Leggins.getItemMeta();
                    LegginsM.setColor(Color.GRAY);
                    Leggins.setItemMeta(LegginsM);
                    ItemStack Boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                    LeatherArmorMeta BootsM = (LeatherArmorMeta) Boots.getItemMeta();
                    BootsM.setColor(Color.GRAY);
                    Boots.setItemMeta(BootsM);
                    p.getInventory().setHelmet(Helmet);
                    p.getInventory().setBoots(Boots);
                    p.getInventory().setChestplate(Chest);
                    p.getInventory().setLeggings(Leggins);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
           }
                // Ghost4 gets the same build, dyed aqua.
                if (Team.getTeam(p).equals(Team.getTeam("Ghost4"))){
               	 ItemStack Chest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                    LeatherArmorMeta ChestM = (LeatherArmorMeta) Chest.getItemMeta();
                    ChestM.setColor(Color.AQUA);
                    Chest.setItemMeta(ChestM);
                    ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta HelmetM = (LeatherArmorMeta) Helmet.getItemMeta();
                    HelmetM.setColor(Color.AQUA);
                    Helmet.setItemMeta(HelmetM);
                    ItemStack Leggins = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                    LeatherArmorMeta LegginsM = (LeatherArmorMeta) Leggins.getItemMeta();
                    LegginsM.setColor(Color.AQUA);
                    Leggins.setItemMeta(LegginsM);
                    ItemStack Boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                    LeatherArmorMeta BootsM = (LeatherArmorMeta) Boots.getItemMeta();
                    BootsM.setColor(Color.AQUA);
                    Boots.setItemMeta(BootsM);
                    p.getInventory().setHelmet(Helmet);
                    p.getInventory().setBoots(Boots);
                    p.getInventory().setChestplate(Chest);
                    p.getInventory().setLeggings(Leggins);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
           }
                // Ghost5 gets the same build, dyed red. A player whose team matches none of these
                // six names keeps their own armour.
                if (Team.getTeam(p).equals(Team.getTeam("Ghost5"))){
               	 ItemStack Chest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                    LeatherArmorMeta ChestM = (LeatherArmorMeta) Chest.getItemMeta();
                    ChestM.setColor(Color.RED);
                    Chest.setItemMeta(ChestM);
                    ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta HelmetM = (LeatherArmorMeta) Helmet.getItemMeta();
                    HelmetM.setColor(Color.RED);
                    Helmet.setItemMeta(HelmetM);
                    ItemStack Leggins = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                    LeatherArmorMeta LegginsM = (LeatherArmorMeta) Leggins.getItemMeta();
                    LegginsM.setColor(Color.RED);
                    Leggins.setItemMeta(LegginsM);
                    ItemStack Boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                    LeatherArmorMeta BootsM = (LeatherArmorMeta) Boots.getItemMeta();
                    BootsM.setColor(Color.RED);
                    Boots.setItemMeta(BootsM);
                    p.getInventory().setHelmet(Helmet);
                    p.getInventory().setBoots(Boots);
                    p.getInventory().setChestplate(Chest);
                    p.getInventory().setLeggings(Leggins);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 1));
           }
            }
            }
        }
        // Вычитание 1 секунды с общей длительности игры, которая осталась.
        timeUntilGame--;
    }
}
