/*
 * Routes player events into PlayerBar's stored health. A join seeds the stored value and redraws
 * the bar later. Damage to a player becomes a drop in the stored value. A respawn refills it to
 * the maximum.
 */
package com.Velnotix.PlayerBar;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerBarListener implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Seeds only when absent, so a player who already has stored health keeps it.
		if (!PlayerBar.hasHealth(player)) {
			player.setMetadata("playerBarHealth", PlayerBar.metadata(PlayerBar.getMaxHealth(player)));
		}
		PlayerBar.updateBarDelayed(player, null, false);
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// Factions cancels the damage between allies.
		if (!(event.getEntity() instanceof Player) || PlayerBar.Factions && event.isCancelled()) {
			return;
		}
		Player player = (Player)event.getEntity();
		LivingEntity hitter = null;
		if (event instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent)event).getDamager() instanceof LivingEntity) {
			hitter = (LivingEntity)((EntityDamageByEntityEvent)event).getDamager();
		}
		// With no stored value yet, damage counts down from the maximum.
		int health = PlayerBar.hasHealth(player) ? PlayerBar.getHealth(player) : PlayerBar.getMaxHealth(player);
		// Damage is rounded up before subtracting: 100 stored and 12.5 damage gives 87.
		PlayerBar.setHealth(player, health - (int)Math.ceil(event.getDamage()), hitter, true);
		// Zeroed so the game deals none itself; the drop goes only through setHealth.
		event.setDamage(0);
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event) {
		Player player = event.getPlayer();
		player.setMetadata("playerBarHealth", PlayerBar.metadata(PlayerBar.getMaxHealth(player)));
		// The server resets vanilla health after this event.
		PlayerBar.updateBarDelayed(player, null, false);
	}
}
