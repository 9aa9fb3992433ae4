/*
 * Shows each security permission of a ConnectorMetaData as one entry, built lazily from the data's
 * array. createEntry adds a new permission to the data and, when the cache exists, appends a
 * single entry instead of rebuilding. removeEntry removes the permission from the data and drops
 * the whole cache, closing every cached entry.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * Lists the security permissions of one ConnectorMetaData; entries are cached in children, and
 * a null cache means it must be rebuilt.
 */
public class SecurityPermissionCategory extends BaseCategory {
  private ConnectorMetaData data;
  private SecurityPermissionEntry children[];
  private EditAction edit;

  public SecurityPermissionCategory(ConnectorPlugin plugin, ConnectorMetaData data) {
    super(plugin);
    this.data = data;
  }

  public String getName() {
    return "Security Permissions";
  }

  public Entry getParentEntry() {
    return null;
  }

  public Entry[] getEntries() {
    if(children == null) {
      SecurityPermissionMetaData[] list = data.getSecurityPermissions();
      // Sized to the array, so a connector with no permissions gives an empty array, not null.
      children = new SecurityPermissionEntry[list.length];
      for(int i=0; i<list.length; i++) {
        children[i] = new SecurityPermissionEntry(list[i], this);
      }
    }
    return children;
  }

  public Entry createEntry() {
    SecurityPermissionMetaData perm = new SecurityPermissionMetaData();
    data.addSecurityPermission(perm);
    if(children != null) {
      SecurityPermissionEntry newList[] = new SecurityPermissionEntry[children.length + 1];
      System.arraycopy(children, 0, newList, 0, children.length);
      // Copying into an array one longer keeps the existing entry objects, so entries already
      // shown stay valid. For example, with 2 cached entries the new one goes to index 2 of 3.
      newList[children.length] = new SecurityPermissionEntry(perm, this);
      children = newList;
    }
    else {
      // With no cache, the rebuild already includes the permission just added, as the last
      // element, since addSecurityPermission appends.
      getEntries();
    }
    // Both branches leave the new entry last in children.
    return children[children.length-1];
  }

  public EditAction editEntry() {
    if(edit == null) {
      edit = new SecurityPermissionEditAction(super.plugin);
    }
    return edit;
  }

  public void removeEntry(Entry entryToRemove) {
    data.removeSecurityPermission((SecurityPermissionMetaData) entryToRemove.getMetaData());
    setContentsChanged();
    ((SecurityPermissionEntry)entryToRemove).close();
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
