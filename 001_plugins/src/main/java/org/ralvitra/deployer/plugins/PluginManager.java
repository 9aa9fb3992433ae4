package org.ralvitra.deployer.plugins;

import java.util.ArrayList;

/**
 * Holds the J2EEPlugins that registered themselves when their class was loaded.
 */
public class PluginManager {
    private static ArrayList plugins = new ArrayList();

    /**
     * Registers a plugin.
     */
    public static synchronized void addPlugin(J2EEPlugin plugin) {
        plugins.add(plugin);
    }

    /**
     * Returns the registered plugins, in the order they registered.
     */
    public static synchronized J2EEPlugin[] getPlugins() {
        return (J2EEPlugin[])plugins.toArray(new J2EEPlugin[plugins.size()]);
    }
}
