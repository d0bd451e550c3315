// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event{
	private Entity entity;
	private double damage;
	/**
	 * A public field replaces Bukkit's setCancelled, which this stub lacks.
	 */
	public boolean cancelled;
	public EntityDamageEvent(Entity entity, double damage){this.entity = entity; this.damage = damage;}
	public Entity getEntity(){return entity;}
	public double getDamage(){return damage;}
	public void setDamage(double damage){this.damage = damage;}
	public boolean isCancelled(){return cancelled;}
}
