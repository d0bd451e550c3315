// Stand-in for Bukkit's Server.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server{
	public PluginManager pluginManager = new PluginManager();
	public List<Player> players = new CopyOnWriteArrayList<>();
	public long ticks;
	public List<BukkitRunnable> tasks = new CopyOnWriteArrayList<>();
	public PluginManager getPluginManager(){return pluginManager;}
	/**
	 * Time advances only through tick, whereas Bukkit's server ticks on its own.
	 */
	public void tick(int count){
		while (count-- > 0) {
			ticks++;
			for (BukkitRunnable task : tasks) {
				if (task.next == ticks) {
					task.next += task.period;
					task.run();
				}
			}
		}
	}
}
