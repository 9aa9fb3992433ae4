/*
 * Bundles one specification's module plugins; the deployer picks the EJB, WAR or RAR one by module
 * kind.
 */
package org.ralvitra.deployer.plugins;

/**
 * The plugins of one J2EE specification.
 */
public interface J2EEPlugin {
    String getName();

    J2EEPlugin[] getDependencies();

    Plugin getServerConfigurator();

    /**
     * A null plugin here makes the deployer reject the kind as unknown.
     */
    Plugin getEJBPlugin();

    Plugin getWARPlugin();

    Plugin getRARPlugin();

    ServerInterface getServerInterface();
}
