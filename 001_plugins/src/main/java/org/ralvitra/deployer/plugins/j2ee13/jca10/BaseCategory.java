/*
 * Gives the connector's categories a default create-description text derived from their name;
 * subclasses supply the rest.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.CannotCreateException;
import org.ralvitra.deployer.plugins.CannotRemoveException;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.Plugin;

/**
 * The base Category for the connector plugin.  Holds a reference
 * to the owning ConnectorPlugin.
 */
public abstract class BaseCategory implements Category {

  protected ConnectorPlugin plugin;

  public BaseCategory(ConnectorPlugin plugin) {
    this.plugin = plugin;
  }

  public Plugin getPlugin() {
    return plugin;
  }

  public String getCreateDescription() {
    // Drops one trailing 's' and picks the article by a case-insensitive vowel test on the first
    // letter. Example: "Auth. Mechanisms" becomes "Auth. Mechanism", which starts with 'a' and
    // yields "Create an Auth. Mechanism".
    String name = getName();
    if(name.endsWith("s")) {
      name = name.substring(0, name.length()-1);
    }
    char c = Character.toLowerCase(name.charAt(0));
    if(c == 'a' || c == 'e' || c == 'i' || c == 'o' || c == 'u') {
      name = "an " + name;
    }
    else {
      name = "a " + name;
    }
    return "Create " + name;
  }

  void close() {
    // Releases the plugin; afterwards getPlugin returns null.
    plugin = null;
  }

  public abstract boolean isContentsChanged();
  public abstract void setContentsChanged();
  public abstract void removeEntry(Entry entry) throws CannotRemoveException;
  public abstract EditAction editEntry();
  public abstract Entry createEntry() throws CannotCreateException;
  public abstract Entry[] getEntries();
  public abstract Entry getParentEntry();
  public abstract String getName();
}
