/*
 * Lists the connector's authentication mechanisms as entries and handles creating, editing and
 * removing them. Entries are built lazily from ConnectorMetaData and cached in children. Removing
 * a mechanism closes and drops the whole cache, and isContentsChanged reports true until
 * getEntries rebuilds it.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

public class AuthMechanismCategory extends BaseCategory {
  private ConnectorMetaData data;
  private AuthMechanismEntry children[];
  private EditAction edit;

  public AuthMechanismCategory(ConnectorPlugin plugin, ConnectorMetaData data) {
    super(plugin);
    this.data = data;
  }

  public String getName() {
    return "Auth. Mechanisms";
  }

  public Entry getParentEntry() {
    return null;
  }

  public Entry[] getEntries() {
    // A null cache means it was never built or was invalidated. Each rebuild creates new entry
    // objects, which take new unique IDs.
    if(children == null) {
      AuthMechanismMetaData[] list = data.getAuthMechanisms();
      children = new AuthMechanismEntry[list.length];
      for(int i=0; i<list.length; i++) {
        children[i] = new AuthMechanismEntry(list[i], this);
      }
    }
    return children;
  }

  public Entry createEntry() {
    AuthMechanismMetaData auth = new AuthMechanismMetaData();
    // The mechanism is added to the connector data before the entry list changes, so a rebuild
    // through getEntries reads the updated list from data.
    data.addAuthMechanism(auth);
    if(children != null) {
      AuthMechanismEntry newList[] = new AuthMechanismEntry[children.length + 1];
      System.arraycopy(children, 0, newList, 0, children.length);
      newList[children.length] = new AuthMechanismEntry(auth, this);
      children = newList;
    }
    else {
      getEntries();
    }
    return children[children.length-1];
  }
  
  public EditAction editEntry() {
    // A single edit action is created on first request and reused for every entry.
    if(edit == null) {
      edit = new AuthMechanismEditAction(super.plugin);
    }
    return edit;
  }

  public void removeEntry(Entry entryToRemove) {
    AuthMechanismMetaData auth = (AuthMechanismMetaData) entryToRemove.getMetaData();
    data.removeAuthMechanism(auth);
    // Clearing the cache closes every cached entry, so callers must fetch the entries again. The
    // removed entry is then closed directly, which also covers the case where no cache existed.
    setContentsChanged();
    ((AuthMechanismEntry)entryToRemove).close();
  }

  public boolean isContentsChanged() {
    return children == null;
  }

  public String getCreateDescription() {
    return "Resource Adapters can use a variety of authentication methods " +
           "to validate users.  The two primary supported methods are " +
           "Kerberos and Password authentication.  This adds an " +
           "authentication method to the resource adapter.";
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

  Category[] getSubCategories(AuthMechanismEntry entry) {
    // Typed BaseCategory[] because AuthMechanismEntry casts the result to that array type; a plain
    // Category[] would fail that cast.
    return new BaseCategory[0];
  }
}
