/*
 * Wraps one ConfigPropertyMetaData as a tree entry under its ConfigPropertyCategory. Its label
 * comes from the property name, and its identifier is drawn from a counter shared by every
 * instance.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

public class ConfigPropertyEntry extends AbstractEntry {
  /**
   * Static, so identifiers run 1, 2, 3 across all entries in the JVM, in order of construction.
   */
  private static int counter = 1;
  private String uniqueID;
  private ConfigPropertyMetaData config;
  private ConfigPropertyCategory cat;
  private BaseCategory cats[];

  public ConfigPropertyEntry(ConfigPropertyMetaData config, ConfigPropertyCategory cat) {
    this.cat = cat;
    this.config = config;
    uniqueID = String.valueOf(counter++);
  }

  public Category getParentCategory() {
    return cat;
  }

  public Category[] getSubCategories() {
    // The parent category is asked for sub-categories only on the first call; later calls return
    // the same array.
    if(cats == null) {
      cats = (BaseCategory[]) cat.getSubCategories(this);
    }
    return cats;
  }

  public Object getMetaData() {
    return config;
  }

  /** Afterwards getParentCategory and getMetaData return null. */
  public void close() {
    config = null;
    cat = null;
  }

  public String toString() {
    String name = config.getName();
    // A null or empty name falls back to the fixed label.
    if(name == null || name.length() == 0) {
      return "Config Property";
    }
    return name;
  }

  public String getUniqueIdentifier() {
    return uniqueID;
  }
}
