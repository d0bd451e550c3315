/*
 * Shows each player's health on a boss bar of their own, kept in a static map shared by the static
 * calls. setMessage creates the bar lazily, setHealth moves its progress, and a quit drops it.
 */
package com.Velnotix.PlayerBar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerBarDragon implements Listener{

	private static Map<Player, BossBar> bars = new ConcurrentHashMap<>();
	
	public PlayerBarDragon(PlayerBar plugin) {
	}
	
	// A bar of his own; updateBar sets the message before the health.
	public static void setMessage(Player player, String message, boolean unused) {
		if (!bars.containsKey(player)) {
			bars.put(player, Bukkit.createBossBar(message, BarColor.PINK, BarStyle.SOLID));
			bars.get(player).addPlayer(player);
		}
		bars.get(player).setTitle(message);
	}
	
	public static void setHealth(Player player, int percent) {
		// Needs an earlier setMessage for this player, or get returns null. The percent is clamped
		// to 0..100 and then scaled, so 70 gives 0.7 and 130 gives 1.0.
		bars.get(player).setProgress(Math.max(0, Math.min(100, percent)) / 100.0);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		BossBar bar = bars.remove(event.getPlayer());
		if (bar != null) {
			bar.removeAll();
		}
	}
}
