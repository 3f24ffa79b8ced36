// Stand-in for KubeJS's plugin loading and event groups.
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.event.EventGroup;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KubeJSPlugins {
    public static final Map<String, EventGroup> GROUPS = new HashMap<>();

    private KubeJSPlugins() {
    }

    public static void load() throws Exception {
        for (final URL list : Collections.list(ClassLoader.getSystemResources("kubejs.plugins.txt"))) {
            try (InputStream in = list.openStream()) {
                // Every whitespace-separated token is loaded as a plugin class, while KubeJS reads
                // extra words on a line as required mod ids.
                for (final String className : new String(in.readAllBytes()).split("\\s+")) {
                    final KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(className).getDeclaredConstructor().newInstance();
                    plugin.registerEvents(group -> GROUPS.put(group.name(), group));
                }
            }
        }
    }
}
