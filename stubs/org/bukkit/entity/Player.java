// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.FixedMetadataValue;

public class Player extends LivingEntity implements CommandSender{
	public String name;
	public GameMode gameMode = GameMode.SURVIVAL;
	public int level, foodLevel = 20;
	public float walkSpeed = 0.2f, flySpeed = 0.1f;
	public BossBar bossBar;
	public List<String> messages = new ArrayList<>();
	private Map<String, FixedMetadataValue> metadata = new HashMap<>();
	public Player(String name){this.name = name; type = EntityType.PLAYER;}
	public String getName(){return name;}
	public GameMode getGameMode(){return gameMode;}
	public int getLevel(){return level;}
	public int getExpToLevel(){return level < 16 ? 2 * level + 7 : level < 31 ? 5 * level - 38 : 9 * level - 158;}
	public int getFoodLevel(){return foodLevel;}
	public float getWalkSpeed(){return walkSpeed;}
	public float getFlySpeed(){return flySpeed;}
	public void sendMessage(String message){messages.add(message);}
	/**
	 * Keeps one value per key whatever the plug-in, whereas Bukkit keeps one per plug-in.
	 */
	public void setMetadata(String key, FixedMetadataValue value){metadata.put(key, value);}
	public List<FixedMetadataValue> getMetadata(String key){return metadata.containsKey(key) ? Arrays.asList(metadata.get(key)) : new ArrayList<>();}
}
