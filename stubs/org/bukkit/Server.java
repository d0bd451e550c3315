// Stand-in for Bukkit's Server.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server{
	public PluginManager pluginManager = new PluginManager();
	public List<Player> players = new CopyOnWriteArrayList<>();
	public PluginManager getPluginManager(){return pluginManager;}
}
