// Stand-in for the server: enables the plug-in, plays a fight, disables it.
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Example{
	public static void main(String[] args) throws Exception{
		String main = new PluginDescriptionFile(Example.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin)Class.forName(main).newInstance();
		plugin.onEnable();
		Player alex = new Player("Alex"), steve = new Player("Steve");
		Bukkit.getOnlinePlayers().add(alex);
		for (Event event : new Event[]{new PlayerJoinEvent(alex), new EntityDamageByEntityEvent(steve, alex, 12.5),
				new EntityDamageByEntityEvent(steve, alex, 200), new PlayerRespawnEvent(alex), new PlayerQuitEvent(alex)}) {
			Bukkit.server.pluginManager.callEvent(event);
			Bukkit.server.tick(4); // joins and respawns are drawn 4 ticks later
			System.out.println(event.getClass().getSimpleName() + ": " + (alex.bossBar == null ? "no bar" : alex.bossBar.title) + " " + alex.messages);
		}
		// Only onDisable runs here; Bukkit's disablePlugin would also cancel the plug-in's tasks
		// and unregister its listeners.
		plugin.onDisable();
	}
}
