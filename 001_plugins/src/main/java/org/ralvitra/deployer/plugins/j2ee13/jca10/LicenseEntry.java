/*
 * Wraps the single LicenseMetaData under its LicenseCategory. close drops both links, after which
 * getParentCategory and getMetaData return null.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

public class LicenseEntry extends AbstractEntry {
  private LicenseMetaData license;
  private LicenseCategory cat;

  public LicenseEntry(LicenseMetaData license, LicenseCategory cat) {
    this.license = license;
    this.cat = cat;
  }

  public Category getParentCategory() {
    return cat;
  }

  public Object getMetaData() {
    return license;
  }

  public void close() {
    license = null;
    cat = null;
  }

  public String toString() {
    // The label depends only on the required flag, not on the description.
    return license.isRequired() ? "License (required)" : "License";
  }
}
