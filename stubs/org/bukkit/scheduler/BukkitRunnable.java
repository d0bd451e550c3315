// Stand-in for Bukkit's BukkitRunnable; Server.tick runs it.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable{
	public long next, period;
	public void cancel(){Bukkit.server.tasks.remove(this);}
	public void runTaskLater(Plugin plugin, long delay){runTaskTimer(plugin, delay, 0);}
	/**
	 * Can be scheduled twice here; Bukkit throws IllegalStateException.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period){
		next = Bukkit.server.ticks + Math.max(1, delay);
		this.period = period;
		Bukkit.server.tasks.add(this);
	}
}
