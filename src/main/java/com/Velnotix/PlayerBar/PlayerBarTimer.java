/*
 * Repeating task that regenerates stored health. Each run adds healthChangedOnTime to every online
 * player below their maximum who is fully fed (food 20 or more), or to any such player when
 * increaseIfPlayerHasHunger is set.
 */
package com.Velnotix.PlayerBar;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerBarTimer extends BukkitRunnable{

	@Override
	public void run() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (PlayerBar.hasHealth(player) && PlayerBar.getHealth(player) < PlayerBar.getMaxHealth(player)
					&& (player.getFoodLevel() >= 20 || PlayerBar.increaseIfPlayerHasHunger)) {
				PlayerBar.setHealth(player, PlayerBar.getHealth(player) + PlayerBar.healthChangedOnTime, null, false);
			}
		}
	}
}
