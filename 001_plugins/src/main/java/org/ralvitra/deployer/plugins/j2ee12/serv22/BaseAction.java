package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Base of the serv22 edit actions: keeps the plugin they were made for.
 */
public abstract class BaseAction {
   protected Servlet22Plugin plugin;

   public BaseAction(Servlet22Plugin plugin) {
      this.plugin = plugin;
   }
}
