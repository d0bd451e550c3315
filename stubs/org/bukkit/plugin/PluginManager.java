// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager{
	public Map<String, Plugin> plugins = new HashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	public Plugin getPlugin(String name){return plugins.get(name);}
	public void registerEvents(Listener listener, Plugin plugin){listeners.add(listener);}
	public void callEvent(Event event){
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Calls handlers in registration order, ignoring priority and ignoreCancelled.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
