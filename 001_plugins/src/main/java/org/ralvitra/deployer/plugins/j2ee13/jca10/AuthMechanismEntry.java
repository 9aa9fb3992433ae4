package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

public class AuthMechanismEntry extends AbstractEntry {
  /**
   * Shared by all instances. Identifiers are unique only within this class during one run.
   */
  private static int counter = 1;
  private String uniqueID;
  private AuthMechanismMetaData config;
  private AuthMechanismCategory cat;
  private BaseCategory cats[];

  public AuthMechanismEntry(AuthMechanismMetaData config, AuthMechanismCategory cat) {
    this.cat = cat;
    this.config = config;
    uniqueID = String.valueOf(counter++);
  }

  public Category getParentCategory() {
    return cat;
  }

  public Category[] getSubCategories() {
    if(cats == null) {
      cats = (BaseCategory[]) cat.getSubCategories(this);
    }
    return cats;
  }

  public Object getMetaData() {
    return config;
  }

  /**
   * Afterwards getParentCategory and getMetaData return null.
   */
  public void close() {
    config = null;
    cat = null;
  }

  public String toString() {
    String name = config.getDescription();
    // A null or empty description falls back to a fixed label.
    if(name == null || name.length() == 0) {
      return "Auth. Mechanism";
    }
    return name;
  }

  public String getUniqueIdentifier() {
    return uniqueID;
  }
}
