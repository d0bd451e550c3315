// Stand-in for the metrics client; it sends nothing.
package metrics;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics{
	public Metrics(Plugin plugin) throws IOException{}
	public void start(){}
}
