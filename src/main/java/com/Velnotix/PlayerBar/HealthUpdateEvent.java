/*
 * Bukkit event that hands one player's health change to listeners: the player, whole-number health
 * and maximum, a percent, the living entity that dealt it, and a killable flag. Values are fixed
 * in the constructor and only read afterwards. One static HandlerList answers both the instance
 * and static accessors, which is the pair Bukkit's event bus looks up.
 */
package com.Velnotix.PlayerBar;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class HealthUpdateEvent extends Event{

	private static final HandlerList handlers = new HandlerList();
	private Player player;
	private int health, percent, maxHealth;
	private LivingEntity hitter;
	/**
	 * Boxed, so it may be null as well as true or false.
	 */
	private Boolean killAble;
	
	public HealthUpdateEvent(Player player, int health, int percent, int maxHealth, LivingEntity hitter, Boolean killAble)
	{
		this.player = player;
		this.health = health;
		this.percent = percent;
		this.maxHealth = maxHealth;
		this.hitter = hitter;
		this.killAble = killAble;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public int getHealth() {
		return health;
	}
	
	public int getPercent() {
		return percent;
	}
	
	public int getMaxHealth() {
		return maxHealth;
	}
	
	public LivingEntity getHitter() {
		return hitter;
	}
	
	public Boolean getKillAble() {
		return killAble;
	}
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
