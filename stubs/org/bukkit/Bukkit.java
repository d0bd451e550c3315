// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import java.util.List;

import org.bukkit.boss.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit{
	public static Server server = new Server();
	public static Server getServer(){return server;}
	/**
	 * Returns the live mutable list, unlike Bukkit's unmodifiable view.
	 */
	public static List<Player> getOnlinePlayers(){return server.players;}
	public static CommandSender getConsoleSender(){return System.out::println;}
	public static BossBar createBossBar(String title, BarColor color, BarStyle style){return new BossBar(title);}
}
