/*
 * Base for the plugin's editors. updateMetaData and updateRootMetaData do nothing here, so a
 * subclass overrides them only when it reacts to those updates, and implements the abstract rest.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Plugin;

public abstract class BaseEditor implements Editor {
  public abstract boolean isModified();
  public abstract void save();
  public void updateMetaData(Object metaData, Plugin plugin) {
  }
  public void updateRootMetaData(Object metaData, Plugin plugin) {
  }
  public abstract Object getMetaData();
  public abstract Component getComponent();
  public abstract void close();
  public abstract EditAction getAction();
}
