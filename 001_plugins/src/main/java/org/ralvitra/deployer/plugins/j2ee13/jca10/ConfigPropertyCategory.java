/*
 * Lists the resource adapter's configuration properties as entries and creates, edits and removes
 * them. The ConfigPropertyEntry array is built from ConnectorMetaData on the first getEntries call
 * and then cached. createEntry grows the array by one. removeEntry closes and discards it, and
 * isContentsChanged then reports true.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

public class ConfigPropertyCategory extends BaseCategory {
  private ConnectorMetaData data;
  private ConfigPropertyEntry children[];
  private EditAction edit;

  public ConfigPropertyCategory(ConnectorPlugin plugin, ConnectorMetaData data) {
    super(plugin);
    this.data = data;
  }

  public String getName() {
    return "Config Properties";
  }

  public Entry getParentEntry() {
    return null;
  }

  public Entry[] getEntries() {
    // A rebuild after invalidation creates fresh entry objects, not the ones returned before.
    if(children == null) {
      ConfigPropertyMetaData[] list = data.getConfigProperties();
      children = new ConfigPropertyEntry[list.length];
      for(int i=0; i<list.length; i++) {
        children[i] = new ConfigPropertyEntry(list[i], this);
      }
    }
    return children;
  }

  public Entry createEntry() {
    ConfigPropertyMetaData prop = new ConfigPropertyMetaData();
    // Registering the property with data first lets the getEntries branch pick it up when no cache
    // exists.
    data.addConfigProperty(prop);
    if(children != null) {
      ConfigPropertyEntry newList[] = new ConfigPropertyEntry[children.length + 1];
      // Existing entries are kept and the new one goes at index children.length. Example: three
      // cached entries become four, with the new one at index 3.
      System.arraycopy(children, 0, newList, 0, children.length);
      newList[children.length] = new ConfigPropertyEntry(prop, this);
      children = newList;
    }
    else {
      getEntries();
    }
    return children[children.length-1];
  }
  
  public EditAction editEntry() {
    // Made lazily and shared by all entries of this category.
    if(edit == null) {
      edit = new ConfigPropertyEditAction(super.plugin);
    }
    return edit;
  }

  public void removeEntry(Entry entryToRemove) {
    ConfigPropertyMetaData prop = (ConfigPropertyMetaData) entryToRemove.getMetaData();
    data.removeConfigProperty(prop);
    // Invalidates and closes every cached entry before the removed one is closed directly.
    setContentsChanged();
    ((ConfigPropertyEntry)entryToRemove).close();
  }

  public boolean isContentsChanged() {
    return children == null;
  }

  public String getCreateDescription() {
    return "Create a new configuration property.  This is the list of " +
           "properties that are required for the resource adapter to function " +
           "correctly.  The properties may have default values, but generally some " +
           "server-specific customization is required to provide correct values " +
           "for these properties.";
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

  Category[] getSubCategories(ConfigPropertyEntry config) {
    // Properties have no sub-categories, so this returns an empty BaseCategory array.
    return new BaseCategory[0];
  }
}
