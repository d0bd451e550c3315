// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

public class Entity{
	public EntityType type;
	public String customName;
	/**
	 * Null until assigned, whereas every Bukkit entity reports a type.
	 */
	public EntityType getType(){return type;}
	public String getCustomName(){return customName;}
}
