// Stand-in for Bukkit's Damageable.
package org.bukkit.entity;

public class Damageable extends Entity{
	public double health = 20;
	public double getMaxHealth(){return 20;}
	/**
	 * No range check here; Bukkit throws outside 0 to max.
	 */
	public void setHealth(double health){this.health = health;}
}
