/*
 * Presents a whole ConnectorMetaData as the top entry of the tree. It has no parent category,
 * returns the metadata it was built with, and labels itself by display name or a fixed fallback.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

/**
 * The main config entry of a resource adapter, edited by ActionConnectorEdit.
 */
public class EntryConnector extends AbstractEntry {
  private ConnectorMetaData data;

  public EntryConnector(ConnectorMetaData data, ConnectorPlugin plugin) {
    this.data = data;
  }

  public Category getParentCategory() {
    return null;
  }

  public Object getMetaData() {
    return data;
  }

  public String toString() {
    String name = data.getDisplayName();
    // A null or empty display name both give the fallback label.
    if(name == null || name.length() == 0) {
      return "Resource Adapter";
    }
    return name;
  }
}
