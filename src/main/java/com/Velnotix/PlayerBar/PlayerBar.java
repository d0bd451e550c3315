/*
 * Keeps each player's health as a custom integer in "playerBarHealth" metadata, apart from vanilla
 * health, and shows it as a dragon bar, vanilla hearts or a chat line, as the "Health Type"
 * setting chooses. onEnable loads the config into static fields, registers the listeners, starts
 * the regeneration task when enabled and seeds metadata for players already online. setHealth
 * stores a value, fires HealthUpdateEvent and redraws through updateBar, while the NoUpdate
 * variants skip the redraw or the broadcast. All state is static, so plugin and config must be set
 * by onEnable before any other method runs.
 */
package com.Velnotix.PlayerBar;

import java.io.IOException;
import java.util.Timer;

import metrics.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerBar extends JavaPlugin{

	protected static String barMessage = "";
	protected static boolean Factions = false;
	protected static String barType = "";
	protected static PlayerBar plugin;
	protected static int healthChangedOnTime;
	protected static boolean increaseIfPlayerHasHunger;
	/**
	 * When set, every player's display shows this player's health instead of their own.
	 */
	protected static Player displayOnlyFor = null;
	protected static Timer timer = new Timer();
	public static  FileConfiguration config;
	
	@Override
	public void onEnable()
	{
		plugin = this;
		try
		{
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e)
		{
		}
		saveDefaultConfig();
		config = getConfig();
		// Fills keys missing from the saved file with the bundled defaults in memory.
		config.options().copyDefaults(true);
		PluginManager manager = getServer().getPluginManager();
		manager.registerEvents(new PlayerBarListener(), this);
		manager.registerEvents(new PlayerBarDragon(this), this);
		Bukkit.getConsoleSender().sendMessage("§a["+plugin.getDescription().getName()+"]"+plugin.getDescription().getName()+" version "+plugin.getDescription().getVersion()+" was been enabled!");
		// Read once here, so later edits to these keys only apply after the plugin is enabled
		// again.
		barMessage = config.getString("Message");
		barType = config.getString("Health Type");
		if (manager.getPlugin("Factions") != null)
		{
			Bukkit.getConsoleSender().sendMessage("§a[PlayerBar]Detected Factions usage!");
			Factions = true;
		}
		
		if (config.getBoolean("Increase Health After Time")) 
		{
			PlayerBarTimer playerBarTimer = new PlayerBarTimer();
			// Runs on the server thread every "Update Time" milliseconds, in ticks of 50.
			playerBarTimer.runTaskTimer(this, 0, config.getInt("Update Time") / 50);
		}
		// Players already online get full health only if they have no value yet, so existing
		// values are kept.
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getMetadata("playerBarHealth").isEmpty()) {
				player.setMetadata("playerBarHealth", metadata(getMaxHealth(player)));
			}
		}
		healthChangedOnTime = config.getInt("Health Increased After Time");
		increaseIfPlayerHasHunger = config.getBoolean("Increase If Player Has Hunger");
	}
	
	@Override
	public void onDisable() {
		timer.purge();
		timer.cancel();
	}
	
	public static int getHealth(Player player) {
		// Throws if the metadata is missing, so callers check hasHealth or seed the value first.
		return player.getMetadata("playerBarHealth").get(0).asInt();
	}
	
	/**
	 * The player is not consulted: every player shares one configured maximum.
	 */
	public static int getMaxHealth(Player player) {
		return config.getInt("Default Max Health");
	}
	
	/**
	 * Values above the maximum are clamped by recursing with the maximum. Creative players are
	 * reset to full without an event or redraw. Values at or below zero are stored as given and
	 * later treated as death by updateBar. Example: health 15 with maximum 20 gives 1500 / 20 = 75
	 * percent in the event.
	 */
	public static void setHealth(Player player, int health, LivingEntity hitter, Boolean killAble)
	{
		if (health <= getMaxHealth(player)) {
			if (!String.valueOf(player.getGameMode()).equals("CREATIVE")) {
				int percent = 0;
				player.setMetadata("playerBarHealth", metadata(health));
				if (hasHealth(player)) {
					percent = (int)((getHealth(player)*100f)/getMaxHealth(player));
				} else {
					percent = 100;
				}
				HealthUpdateEvent event = new HealthUpdateEvent(player, health, percent, getMaxHealth(player), hitter, killAble);
				Bukkit.getServer().getPluginManager().callEvent(event);
				updateBar(player, hitter, killAble);
			} else {
				player.setMetadata("playerBarHealth", metadata(getMaxHealth(player)));
			}
		} else {
			setHealth(player, getMaxHealth(player), hitter, killAble);
		}
	}
	
	/**
	 * Same as setHealth without the final redraw; updateBar calls this, and calling setHealth
	 * there would recurse back into updateBar without end.
	 */
	protected static void setHealthNoUpdate(Player player, int health, LivingEntity hitter, Boolean killAble)
	{
		if (health <= getMaxHealth(player)) {
			if (!String.valueOf(player.getGameMode()).equals("CREATIVE")) {
				int percent = 0;
				player.setMetadata("playerBarHealth", metadata(health));
				if (hasHealth(player)) {
					percent = (int)((getHealth(player)*100f)/getMaxHealth(player));
				} else {
					percent = 100;
				}
				HealthUpdateEvent event = new HealthUpdateEvent(player, health, percent, getMaxHealth(player), hitter, killAble);
				Bukkit.getServer().getPluginManager().callEvent(event);
			} else {
				player.setMetadata("playerBarHealth", metadata(getMaxHealth(player)));
			}
		} else {
			// The over-maximum path still goes through setHealth, so it does redraw.
			setHealth(player, getMaxHealth(player), hitter, killAble);
		}
	}
	
	public static boolean hasHealth(Player player) {
		if (!player.getMetadata("playerBarHealth").isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Seeds missing health first, since getHealth would otherwise throw. Placeholders are replaced
	 * before colour codes are translated, so with 15 of 20 "&c%health%/%maxHealth%" becomes a red
	 * "15/20".
	 */
	public static String getMessage(Player player) {
		if (!hasHealth(player)) {
			player.setMetadata("playerBarHealth", metadata(getMaxHealth(player)));
		}
		return ChatColor.translateAlternateColorCodes('&' ,barMessage
				.replaceAll("%health%", String.valueOf(getHealth(player)))
				.replaceAll("%name%", player.getName())
				.replaceAll("%level%", String.valueOf(player.getLevel()))
				.replaceAll("%maxHealth%", String.valueOf(getMaxHealth(player)))
				.replaceAll("%expToLevel%", String.valueOf(player.getExpToLevel()))
				.replaceAll("%food%", String.valueOf(player.getFoodLevel()))
				.replaceAll("%flySpeed%", String.valueOf(player.getFlySpeed()))
				.replaceAll("%speed%", String.valueOf(player.getWalkSpeed()))
				);
	}
	
	/**
	 * Defers the redraw by four ticks, so the scheduling call returns before the bar is drawn.
	 */
	protected static void updateBarDelayed(Player player, LivingEntity hitter, Boolean killAble) {
		// Runs once after 4 ticks (200 milliseconds) on the server thread.
		new BukkitRunnable() {
			@Override
			public void run() {
				updateBar(player, hitter, killAble);
				this.cancel();
			}
		}.runTaskLater(plugin, 4);
	}
	
	/**
	 * The updater receives the display while player becomes the health source when a main display
	 * is set. Percent is health times 100 divided by the maximum, so 15 of 20 gives 75.
	 */
	public static void updateBar(Player player, LivingEntity hitter, Boolean killAble) {
		Player updater = player;
		if (displayOnlyFor != null) {
			player = displayOnlyFor;
		}
		if (hasHealth(player)) {
			setHealthNoUpdate(player, getHealth(player), hitter, killAble);
			int health = getHealth(player);
			int percent = (int)(health*100f);
			percent = percent/getMaxHealth(player);

			if (barType.equals("bar")) {
				PlayerBarDragon.setMessage(updater, getMessage(player) , false);
				PlayerBarDragon.setHealth(updater, percent);
			}

			if (barType.equals("normal")) {
				// Multiplies before dividing: 75 percent of 20 vanilla hearts gives 75*20/100 =
				// 15. The floor of 1 keeps the display itself from killing the player.
				int vanillaHealth = percent*(int)player.getMaxHealth()/100;
				if (vanillaHealth <= 0) {
					updater.setHealth(1);
				} else {
					updater.setHealth(vanillaHealth);
				}
			}

			if (barType.equals("text")) {
				updater.sendMessage(getMessage(player));
			}
			// In bar and text modes vanilla health is pinned to full, so only the custom value
			// decides death.
			if (!barType.equals("normal")) {
				updater.setHealth(player.getMaxHealth());
			}
			// Death is only applied when a hitter is known or killing is allowed; a plain redraw
			// at zero health leaves the player alive.
			if (hitter != null || killAble) {
				if (getHealth(player) <= 0) {
					if (hitter != null) {
						if (hitter instanceof Player) {
							if (!player.equals(hitter)) {
								player.sendMessage(ChatColor.RED + "You have been killed by " + ((Player)hitter).getName() + "!");
								((Player)hitter).sendMessage(ChatColor.RED + "You have killed " + player.getName() + "!");
							} else {
								player.sendMessage(ChatColor.RED + "You have killed you're self!");
							}
						} else {
							if (hitter.getCustomName() != null) {
								player.sendMessage(ChatColor.RED + "You have been killed by a " + hitter.getCustomName() + "!");
							} else {
								player.sendMessage(ChatColor.RED + "You have been killed by a " + hitter.getType().getName().toLowerCase() + "!");
							}
						}
					}
					// Death messages and death go to the source player, which is the main display
					// player when one is set.
					player.setHealth(0);
				}
				// After a change while a main display is set, every online player is redrawn with
				// the NoUpdate variant, which has no broadcast, so the loop does not start again.
				if (displayOnlyFor != null) {
					for (Player p : Bukkit.getOnlinePlayers()) {
						updateBarNoUpdate(p, hitter, killAble);
					}
				}
			}
		} else {
			// Without stored health nothing is drawn this call; the value is only seeded at the
			// maximum.
			player.setMetadata("playerBarHealth", metadata(getMaxHealth(player)));
		}
	}
	
	/**
	 * Same as updateBar but without the broadcast to all players, for use inside that broadcast.
	 */
	protected static void updateBarNoUpdate(Player player, LivingEntity hitter, Boolean killAble) {
		Player updater = player;
		if (displayOnlyFor != null) {
			player = displayOnlyFor;
		}
		if (hasHealth(player)) {
			setHealthNoUpdate(player, getHealth(player), hitter, killAble);
			int health = getHealth(player);
			int percent = (int)(health*100f);
			percent = percent/getMaxHealth(player);

			if (barType.equals("bar")) {
				PlayerBarDragon.setMessage(updater, getMessage(player) , false);
				PlayerBarDragon.setHealth(updater, percent);
			}

			if (barType.equals("normal")) {
				int vanillaHealth = percent*(int)player.getMaxHealth()/100;
				if (vanillaHealth <= 0) {
					updater.setHealth(1);
				} else {
					updater.setHealth(vanillaHealth);
				}
			}

			if (barType.equals("text")) {
				updater.sendMessage(getMessage(player));
			}
			if (!barType.equals("normal")) {
				updater.setHealth(player.getMaxHealth());
			}
			if (hitter != null || killAble) {
				if (getHealth(player) <= 0) {
					if (hitter != null) {
						if (hitter instanceof Player) {
							if (!player.equals(hitter)) {
								player.sendMessage(ChatColor.RED + "You have been killed by " + ((Player)hitter).getName() + "!");
								((Player)hitter).sendMessage(ChatColor.RED + "You have killed " + player.getName() + "!");
							} else {
								player.sendMessage(ChatColor.RED + "You have killed you're self!");
							}
						} else {
							if (hitter.getCustomName() != null) {
								player.sendMessage(ChatColor.RED + "You have been killed by a " + hitter.getCustomName() + "!");
							} else {
								player.sendMessage(ChatColor.RED + "You have been killed by a " + hitter.getType().getName().toLowerCase() + "!");
							}
						}
					}
					player.setHealth(0);
				}
			}
		} else {
			player.setMetadata("playerBarHealth", metadata(getMaxHealth(player)));
		}
	}
	
	/**
	 * Passing null returns every player to their own health. The redraw passes no hitter and
	 * false, so it never triggers the death branch.
	 */
	public static void setMainDisplay(Player player) {
		displayOnlyFor = player;
		for (Player online : Bukkit.getOnlinePlayers()) {
			updateBar(online, null, false);
		}
	}
	
	/**
	 * Metadata is owned by this plugin, so plugin must already be set by onEnable.
	 */
	protected static FixedMetadataValue metadata(Integer value) {
		return new FixedMetadataValue(plugin, value);
	}
	
}
