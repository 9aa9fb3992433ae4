/*
 * Wraps one SecurityPermissionMetaData under its category and labels it with the permission spec.
 * close drops both links, after which getParentCategory and getMetaData return null.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

public class SecurityPermissionEntry extends AbstractEntry {
  private SecurityPermissionMetaData perm;
  private SecurityPermissionCategory cat;

  public SecurityPermissionEntry(SecurityPermissionMetaData perm, SecurityPermissionCategory cat) {
    this.perm = perm;
    this.cat = cat;
  }

  public Category getParentCategory() {
    return cat;
  }

  public Object getMetaData() {
    return perm;
  }

  public void close() {
    perm = null;
    cat = null;
  }

  public String toString() {
    String name = perm.getPermissionSpec();
    // A null or empty spec gives the fixed label.
    if(name == null || name.length() == 0) {
      return "Security Permission";
    }
    return name;
  }
}
