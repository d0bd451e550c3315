// Stand-in for Bukkit's BossBar.
package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

public class BossBar{
	public String title;
	public double progress = 1;
	public BossBar(String title){this.title = title;}
	public List<Player> players = new ArrayList<>();
	public void setTitle(String title){this.title = title;}
	public void setProgress(double progress){
		if (progress < 0 || progress > 1) {
			throw new IllegalArgumentException();
		}
		this.progress = progress;
	}
	public void addPlayer(Player player){
		players.add(player);
		// Ties the player to one bar, whereas Bukkit lets a player see several.
		player.bossBar = this;
	}
	public void removeAll(){
		for (Player player : players) {
			player.bossBar = null;
		}
		players.clear();
	}
}
