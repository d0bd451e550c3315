/*
 * JUnit tests that run the plug-in on the stub server. Each test builds a fresh server with Alex,
 * Steve and a registered Factions plug-in, enables PlayerBar, fires events and advances ticks. It
 * then checks stored health, bar state, vanilla health and messages, while HealthUpdateEvents are
 * captured into update.
 */
package com.Velnotix.PlayerBar;

import static com.Velnotix.PlayerBar.PlayerBar.*;
import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.junit.*;

public class PlayerBarTest implements Listener{

	Player alex = new Player("Alex"), steve = new Player("Steve");
	HealthUpdateEvent update;

	@Before
	public void setUp() {
		Bukkit.server = new Server();
		Bukkit.server.players.addAll(Arrays.asList(alex, steve));
		Bukkit.server.pluginManager.plugins.put("Factions", new Plugin(){});
		// Static flags outlive a test, so they are reset before onEnable. The first test shows
		// that enabling turns Factions back on because that plug-in is registered.
		Factions = false;
		displayOnlyFor = null;
		new PlayerBar().onEnable();
		Bukkit.server.pluginManager.registerEvents(this, plugin);
	}

	<E extends Event> E call(E event) {
		Bukkit.server.pluginManager.callEvent(event);
		return event;
	}

	EntityDamageEvent hit(Entity damager, Player victim, double damage) {
		return call(new EntityDamageByEntityEvent(damager, victim, damage));
	}

	@EventHandler
	public void on(HealthUpdateEvent update) {
		this.update = update;
	}

	String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	@Test
	public void enableSeedsOnlinePlayersAndFactionsKeepsCancelledDamage() {
		assertTrue(Factions);
		assertEquals(100, getHealth(alex));
		EntityDamageEvent event = new EntityDamageEvent(alex, 10);
		event.cancelled = true;
		call(event);
		assertEquals(100, getHealth(alex));
	}

	@Test
	public void joinHitKillRespawnAndQuit() {
		Player carol = call(new PlayerJoinEvent(new Player("Carol"))).getPlayer();
		// The join redraw is delayed, so ticks must pass before the title is set.
		Bukkit.server.tick(4);
		assertEquals("§cCarol§f: 100/100", carol.bossBar.title);
		// Damage is zeroed on the event and taken from stored health: 100 - 30 = 70, which is
		// progress 0.7.
		assertEquals(0, hit(steve, carol, 30).getDamage(), 0);
		assertEquals(70, update.getHealth());
		assertEquals("§cCarol§f: 70/100", carol.bossBar.title);
		assertEquals(0.7, carol.bossBar.progress, 1e-9);
		hit(steve, carol, 100);
		assertEquals(0, carol.bossBar.progress, 0);
		assertEquals(0, carol.health, 0);
		assertEquals("§cYou have been killed by Steve!", last(carol));
		assertEquals("§cYou have killed Carol!", last(steve));
		// Carol is still at or below zero, so each further 1-point hit reports a kill again,
		// covering the self, mob-type and custom-name messages.
		hit(carol, carol, 1);
		assertEquals("§cYou have killed you're self!", last(carol));
		LivingEntity zombie = new LivingEntity();
		zombie.type = EntityType.ZOMBIE;
		hit(zombie, carol, 1);
		assertEquals("§cYou have been killed by a zombie!", last(carol));
		zombie.customName = "Bob";
		hit(zombie, carol, 1);
		assertEquals("§cYou have been killed by a Bob!", last(carol));
		call(new PlayerRespawnEvent(carol));
		Bukkit.server.tick(4);
		assertEquals(1, carol.bossBar.progress, 0);
		call(new PlayerQuitEvent(carol));
		assertNull(carol.bossBar);
	}

	@Test
	public void timerHealsFedPlayersUpToTheMaximum() {
		healthChangedOnTime = 5;
		setHealth(alex, 98, null, false);
		setHealth(steve, 50, null, false);
		steve.foodLevel = 19;
		// One tick runs the timer once: Alex goes from 98 + 5 to the cap of 100, and Steve at food
		// 19 is skipped.
		Bukkit.server.tick(1);
		assertEquals(100, getHealth(alex));
		assertEquals(50, getHealth(steve));
		increaseIfPlayerHasHunger = true;
		// Within the next 100 ticks the timer runs exactly once more, so Steve gains 5 and reaches
		// 55.
		Bukkit.server.tick(100);
		assertEquals(55, getHealth(steve));
	}

	@Test
	public void displayTypesCreativeAndMainDisplay() {
		barType = "normal";
		hit(steve, alex, 25);
		// The normal type scales stored health to vanilla health: 75 of 100 becomes 15 of 20.
		assertEquals(15, alex.health, 0);
		barType = "text";
		barMessage = "&a%name% %health%/%maxHealth%";
		hit(steve, alex, 5);
		assertEquals("§aAlex 70/100", last(alex));
		setMainDisplay(alex);
		assertEquals("§aAlex 70/100", last(steve));
		setMainDisplay(null);
		assertEquals("§aSteve 100/100", last(steve));
		steve.gameMode = GameMode.CREATIVE;
		hit(alex, steve, 5);
		assertEquals(100, getHealth(steve));
	}
}
