package org.ralvitra.deployer.plugins.j2ee12;

import org.ralvitra.deployer.plugins.J2EEPlugin;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.PluginManager;
import org.ralvitra.deployer.plugins.ServerInterface;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.EJB11Plugin;
import org.ralvitra.deployer.plugins.j2ee12.serv22.Servlet22Plugin;
import org.ralvitra.deployer.plugins.j2ee13.jca10.ConnectorPlugin;

/**
 * Plugin for the J2EE 1.2 specification.
 * 
 * J2EEPlugin for J2EE 1.2 structures.
 */
public class J2ee12Plugin implements J2EEPlugin {
    static {
        // Loading this class registers one shared instance with the PluginManager, so the plugin
        // becomes available as soon as the class is initialised.
        PluginManager.addPlugin(new J2ee12Plugin());
    }


    /**
     * Returns the name of the specification this plugin implements.
     *
     * @return   The displayable name of this specification.
     */
    public String getName() {
        return "J2EE 1.2";
    }


    /**
     * Returns an array of J2EEPlugins that this plugin depends on.
     *
     * @return   An array of J2EEPlugins.
     * @see      J2EEPlugin
     */
    public J2EEPlugin[] getDependencies() {
        // An empty array rather than null: this specification depends on no other J2EEPlugin, and
        // callers can loop over the result without a null check.
        return new J2EEPlugin[]{};
    }


    /**
     * Returns the plugin to use for editing server configuration information. If no server configuration is required, it may return null.
     *
     * @return   The Plugin providing server configuration. May be null.
     * @see      Plugin
     */
    public Plugin getServerConfigurator() {
        // null: no server configuration editor is offered for J2EE 1.2.
        return null;
    }


    /**
     * Returns the plugin to use for EJB JAR files.
     *
     * @return   The Plugin providing handling for EJB JARs. May be null.
     * @see      Plugin
     */
    public Plugin getEJBPlugin() {
        // Each call builds a new EJB11Plugin, so separate callers never share one instance.
        return new EJB11Plugin();
    }


    /**
     * Returns the plugin to use for WAR files.
     *
     * @return   The Plugin providing handling for WAR files. May be null.
     * @see      Plugin
     */
    public Plugin getWARPlugin() {
        return new Servlet22Plugin();
    }


    /**
     * Returns the plugin to use for RAR files.
     *
     * @return   The Plugin providing handling for RAR files. May be null.
     * @see      Plugin
     */
    public Plugin getRARPlugin() {
        // RAR handling comes from the J2EE 1.3 connector package.
        return new ConnectorPlugin();
    }


    /**
     * Return the ServerInterface to allow automated deployment to a server. The value may be null if automatic deployment is not supported.
     *
     * @return   The ServerInterface. May be null.
     */
    public ServerInterface getServerInterface() {
        // null signals that automated deployment to a server is not supported.
        return null;
    }


}
