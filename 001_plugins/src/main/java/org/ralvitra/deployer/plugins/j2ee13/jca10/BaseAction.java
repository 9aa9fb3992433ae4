package org.ralvitra.deployer.plugins.j2ee13.jca10;

/**
 * The base of the connector plugin's edit actions. Holds the owning ConnectorPlugin.
 */
public abstract class BaseAction {
  protected ConnectorPlugin plugin;

  public BaseAction(ConnectorPlugin plugin) {
    this.plugin = plugin;
  }
}
