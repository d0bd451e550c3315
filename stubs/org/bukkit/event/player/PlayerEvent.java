// Stand-in for Bukkit's PlayerEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Concrete here; Bukkit's PlayerEvent is abstract.
 */
public class PlayerEvent extends Event{
	private Player player;
	public PlayerEvent(Player player){this.player = player;}
	public Player getPlayer(){return player;}
}
