// Stand-in for the server: enables the plug-in, plays a fight, disables it.
import org.bukkit.Bukkit;
import org.bukkit.entity.*;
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
		Bukkit.getOnlinePlayers().add(steve);
		LivingEntity zombie = new LivingEntity();
		zombie.type = EntityType.ZOMBIE;
		for (Event event : new Event[]{new PlayerJoinEvent(alex), new PlayerJoinEvent(steve), new EntityDamageByEntityEvent(steve, alex, 12.5),
				new EntityDamageByEntityEvent(zombie, alex, 200), new PlayerRespawnEvent(alex), new PlayerQuitEvent(alex)}) {
			Bukkit.server.pluginManager.callEvent(event);
			Thread.sleep(300); // joins and respawns are drawn 200 ms later
			System.out.println("== " + event.getClass().getSimpleName());
			for (Player player : Bukkit.getOnlinePlayers()) {
				System.out.println(player.getName() + ": " + (player.bossBar == null ? "" : player.bossBar.title + " " + player.bossBar.progress)
						+ " | " + player.health + " | " + player.messages);
				player.messages.clear();
			}
		}
		plugin.onDisable();
	}
}
