/*
 * A tree entry that wraps one AuthMechanismMetaData under its category. A static counter gives
 * each instance an ID string in creation order, such as "1", then "2".
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

public class AuthMechanismEntry extends AbstractEntry {
  private static int counter = 1;
  private String uniqueID;
  private AuthMechanismMetaData auth;
  private AuthMechanismCategory cat;
  private BaseCategory cats[];

  public AuthMechanismEntry(AuthMechanismMetaData auth, AuthMechanismCategory cat) {
    this.cat = cat;
    this.auth = auth;
    uniqueID = String.valueOf(counter++);
  }

  public Category getParentCategory() {
    return cat;
  }

  public Category[] getSubCategories() {
    if(cats == null) {
      // Sub-categories are requested from the parent category once and then cached.
      cats = (BaseCategory[]) cat.getSubCategories(this);
    }
    return cats;
  }

  public Object getMetaData() {
    return auth;
  }

  public void close() {
    auth = null;
    cat = null;
  }

  public String toString() {
    String name = auth.getDescription();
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
