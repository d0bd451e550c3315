// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin{
	private PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private File configFile = new File("plugins/" + description.getName(), "config.yml");
	public void onEnable(){}
	public void onDisable(){}
	public Server getServer(){return Bukkit.getServer();}
	public PluginDescriptionFile getDescription(){return description;}
	public void saveDefaultConfig(){
		configFile.getParentFile().mkdirs();
		try {
			if (!configFile.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public FileConfiguration getConfig(){
		// Rereads the file on each call, whereas Bukkit caches it and falls back to the jar's
		// defaults.
		try (Reader reader = new FileReader(configFile)) {
			return new FileConfiguration(new Yaml().<Map<String, Object>>load(reader));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
