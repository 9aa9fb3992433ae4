/*
 * Keeps the MIME mappings of a Servlet22MetaData as a lazily built array of EntryMimeMapping
 * wrappers. Creating a mapping adds it to the metadata and, when the array exists, to the array;
 * removing one updates the metadata and invalidates the array, closing its wrappers, so the next
 * getEntries rebuilds it. A single ActionMimeMappingEdit, made on first request, is returned for
 * every edit.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  A class that encapsulates <mime-mapping> entries in a web.xml file.
 */
public class CategoryMimeMapping extends BaseCategory {
   protected Servlet22MetaData data;
   protected EntryMimeMapping[] children;
   protected EditAction edit;

   public CategoryMimeMapping(Servlet22Plugin plugin, Servlet22MetaData data) {
     super(plugin);
     this.data = data;
   }

   public String getName() {
      return "Mime Mappings";
   }

   public Entry getParentEntry() {
      return null;
   }

   public EditAction editEntry() {
      if (edit == null) {
         edit = new ActionMimeMappingEdit(super.plugin);
      }
      return edit;
   }

   public boolean isContentsChanged() {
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
      // The metadata is read only when no cache exists; later calls return the same array until
      // setContentsChanged clears it.
      if (children == null) {
         MimeMappingMetaData[] list = data.getMimeMappings();
         children = new EntryMimeMapping[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = new EntryMimeMapping(list[i], this);
         }
      }
      return children;
   }

   public Entry createEntry() {
      MimeMappingMetaData mapping = new MimeMappingMetaData();
      data.addMimeMapping(mapping);
      if (children != null) {
         // For example, with 5 cached mappings the new array holds 6 and the fresh wrapper sits at
         // index 5.
         EntryMimeMapping[] newList = new EntryMimeMapping[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = new EntryMimeMapping(mapping, this);
         children = newList;
      } else {
         getEntries();
      }
      return children[children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      // The cast assumes the entry wraps a MimeMappingMetaData; any other entry type makes it
      // fail.
      MimeMappingMetaData mapping = (MimeMappingMetaData) entryToRemove.getMetaData();
      data.removeMimeMapping(mapping);
      setContentsChanged();
      ((EntryMimeMapping) entryToRemove).close();
   }

   public String getCreateDescription() {
      return "You can add Mime mappings here.  This lets you control how the browser "+
         "handles the files you send to it, by mapping a files extension to a "+
         "Mime type.";
   }

   public String toString() {
      return getName();
   }

   Servlet22MetaData getMetaData() {
      return data;
   }
}
