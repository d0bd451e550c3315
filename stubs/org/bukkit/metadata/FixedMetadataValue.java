// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue{
	private Object value;
	/**
	 * Drops the owning plug-in, which Bukkit keeps.
	 */
	public FixedMetadataValue(Plugin owningPlugin, Object value){this.value = value;}
	public int asInt(){return ((Number)value).intValue();}
}
