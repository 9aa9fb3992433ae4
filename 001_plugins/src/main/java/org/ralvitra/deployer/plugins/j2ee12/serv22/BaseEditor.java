/*
 * Base for the plugin's anonymous editors: it leaves both metadata update callbacks empty and
 * declares the remaining Editor methods abstract for each action to implement.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Plugin;

public abstract class BaseEditor implements Editor {
   public void updateMetaData(Object metaData, Plugin plugin) {}
   public void updateRootMetaData(Object metaData, Plugin plugin) {}
   public abstract EditAction getAction();
   public abstract Object getMetaData();
   public abstract Component getComponent();
   public abstract void close();
   public abstract void save();
   public abstract boolean isModified();
}
