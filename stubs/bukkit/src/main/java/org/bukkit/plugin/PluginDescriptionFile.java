// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plugin.yml says. */
public class PluginDescriptionFile {

	private final Map<String, Object> values;

	public PluginDescriptionFile(URL pluginYml) throws IOException {
		try (InputStream in = pluginYml.openStream()) {
			values = new Yaml().load(in);
		}
	}

	public String getName() {
		return String.valueOf(values.get("name"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}
}
