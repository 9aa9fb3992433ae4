package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * Base of the categories whose entries stand for one list of the metadata. The entries are cached
 * like those of CategoryMimeMapping: isContentsChanged is true while no list is cached.
 */
public abstract class ListCategory extends BaseCategory {
   protected Entry[] children;
   protected EditAction edit;
   protected Entry parent;

   public ListCategory(Servlet22Plugin plugin, Entry parent) {
      super(plugin);
      this.parent = parent;
   }

   /** Returns the metadata of the list, in order. */
   abstract Object[] list();

   /** Creates new metadata, adds it at the end of the list and returns it. */
   abstract Object add();

   /** Removes the metadata from the list. */
   abstract void remove(Object data);

   /** Returns a new entry for the metadata. */
   abstract Entry entry(Object data);

   /** Returns a new action that edits the entries. */
   abstract EditAction action();

   public Entry getParentEntry() {
      return parent;
   }

   public EditAction editEntry() {
      if (edit == null) {
         edit = action();
      }
      return edit;
   }

   public boolean isContentsChanged() {
      return (children == null);
   }

   public void setContentsChanged() {
      if (children != null) {
         for (int i = 0; i < children.length; i++) {
            ((AbstractEntry)children[i]).close();
         }
         children = null;
      }
   }

   public Entry[] getEntries() {
      if (children == null) {
         Object[] list = list();
         children = new Entry[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = entry(list[i]);
         }
      }
      return children;
   }

   public Entry createEntry() {
      Object data = add();
      if (children != null) {
         Entry[] newList = new Entry[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = entry(data);
         children = newList;
      } else {
         getEntries();
      }
      return children[children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      remove(entryToRemove.getMetaData());
      setContentsChanged();
      ((AbstractEntry)entryToRemove).close();
   }

   public String toString() {
      return getName();
   }
}
