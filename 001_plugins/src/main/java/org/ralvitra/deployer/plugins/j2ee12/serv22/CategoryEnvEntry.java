/*
 * Presents the environment entries of a Servlet22MetaData as EntryEnvEntry wrappers for listing,
 * creating, editing and removing. The wrapper array is built lazily from the metadata and kept
 * until setContentsChanged closes each wrapper and sets the array to null, which is the state
 * isContentsChanged reports as changed.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  A class that encapsulates <env-entry> entries in a web.xml.
 */
public class CategoryEnvEntry extends BaseCategory {
   protected Servlet22MetaData data;
   protected EntryEnvEntry[] children;
   protected EditAction edit;

   public CategoryEnvEntry(Servlet22Plugin plugin, Servlet22MetaData data) {
     super(plugin);
     this.data = data;
   }

   public String getName() {
      return "Environment Entries";
   }

   public Entry getParentEntry() {
      return null;
   }

   public EditAction editEntry() {
      if (edit == null) {
         edit = new ActionEnvEntryEdit(super.plugin);
      }
      return edit;
   }

   public boolean isContentsChanged() {
      // True only after the cache has been cleared; an empty array built from metadata with no
      // entries counts as unchanged.
      return (children == null);
   }

   public void setContentsChanged() {
      if (children != null) {
         for (int i = 0; i < children.length; i++) {
            children[i].close();
         }
         children = null;
      }
   }

   public Entry[] getEntries() {
      if (children == null) {
         EnvEntryMetaData[] list = data.getEnvEntries();
         children = new EntryEnvEntry[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = new EntryEnvEntry(list[i], this);
         }
      }
      return children;
   }

   public Entry createEntry() {
      EnvEntryMetaData envEntry = new EnvEntryMetaData();
      data.addEnvEntry(envEntry);
      // Without a cache, getEntries rebuilds the whole list from the metadata, which at this point
      // already contains the new entry; with a cache only one wrapper is added at the end.
      if (children != null) {
         EntryEnvEntry[] newList = new EntryEnvEntry[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = new EntryEnvEntry(envEntry, this);
         children = newList;
      } else {
         getEntries();
      }
      return children[children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      EnvEntryMetaData envEntry = (EnvEntryMetaData) entryToRemove.getMetaData();
      data.removeEnvEntry(envEntry);
      setContentsChanged();
      ((EntryEnvEntry) entryToRemove).close();
   }

   public String getCreateDescription() {
      return "Add an environment entry.  Entries you add here are available to "+
         "all servlets and JSPs in the web application.  The entries are accessed "+
         "from JNDI, and you can choose the JNDI name, description, type, and "+
         "value for each environment entry.";
   }

   public String toString() {
      return getName();
   }

   /**
    * Package-private access to the shared web.xml metadata that this category reads and writes.
    */
   Servlet22MetaData getMetaData() {
      return data;
   }
}
