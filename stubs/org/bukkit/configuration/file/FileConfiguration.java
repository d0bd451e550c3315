// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration{
	private Map<String, Object> values;
	public FileConfiguration(Map<String, Object> values){this.values = values;}
	public FileConfiguration options(){return this;}
	public FileConfiguration copyDefaults(boolean copy){return this;}
	public String getString(String path){return (String)values.get(path);}
	/**
	 * A missing key throws here; Bukkit returns 0.
	 */
	public int getInt(String path){return (Integer)values.get(path);}
	public boolean getBoolean(String path){return Boolean.TRUE.equals(values.get(path));}
}
