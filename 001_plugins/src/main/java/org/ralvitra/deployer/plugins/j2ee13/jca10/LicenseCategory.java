/*
 * Lists the license of a ConnectorMetaData as zero or one entries, built lazily from
 * data.getLicense(). createEntry sets a new license on the data and drops the cache, so getEntries
 * rebuilds it with the new entry. removeEntry clears the license and drops the cache the same way.
 * Dropping the cache closes every cached entry first.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.CannotCreateException;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * Shows the license of one ConnectorMetaData: no entry, or one. A null cache means it must be
 * rebuilt.
 */
public class LicenseCategory extends BaseCategory {
  private ConnectorMetaData data;
  private LicenseEntry children[];
  private EditAction edit;

  public LicenseCategory(ConnectorPlugin plugin, ConnectorMetaData data) {
    super(plugin);
    this.data = data;
  }

  public String getName() {
    return "License";
  }

  public Entry getParentEntry() {
    return null;
  }

  public Entry[] getEntries() {
    // The cache is rebuilt from the current license. A change made directly on the data shows here
    // only after setContentsChanged.
    if(children == null) {
      LicenseMetaData license = data.getLicense();
      children = license == null ? new LicenseEntry[0]
        : new LicenseEntry[] { new LicenseEntry(license, this) };
    }
    return children;
  }

  /** A resource adapter has at most one license. */
  public Entry createEntry() throws CannotCreateException {
    if(data.getLicense() != null) {
      throw new CannotCreateException("The resource adapter already has a license.");
    }
    data.setLicense(new LicenseMetaData());
    // Dropping the cache here is what makes the next getEntries return the new license as element
    // 0.
    setContentsChanged();
    return getEntries()[0];
  }

  public EditAction editEntry() {
    if(edit == null) {
      // Built on first use and shared by every later call.
      edit = new LicenseEditAction(super.plugin);
    }
    return edit;
  }

  public void removeEntry(Entry entryToRemove) {
    data.setLicense(null);
    setContentsChanged();
    ((LicenseEntry)entryToRemove).close();
  }

  public boolean isContentsChanged() {
    return children == null;
  }

  public void setContentsChanged() {
    if(children != null) {
      for(int i=0; i<children.length; i++) {
        children[i].close();
      }
      children = null;
    }
  }

  public String toString() {
    return getName();
  }

  public Object getMetaData() {
    return data;
  }
}
