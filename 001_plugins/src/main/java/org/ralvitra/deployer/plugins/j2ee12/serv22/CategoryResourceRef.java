/*
 * Exposes the resource references of a Servlet22MetaData as EntryResourceRef wrappers that can be
 * listed, created, edited and removed. The wrappers live in children, which getEntries fills from
 * getResourceRefs when it is null; createEntry adds the new ResourceRefMetaData to the metadata
 * first, then appends a wrapper or rebuilds the list, and removeEntry removes from the metadata
 * before setContentsChanged closes and drops all wrappers.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  A class that encapsulates the <resource-ref> entries in a web.xml file.
 */
public class CategoryResourceRef extends BaseCategory {

   protected Servlet22MetaData data;
   protected EntryResourceRef[] children;
   protected EditAction edit;

   public CategoryResourceRef(Servlet22Plugin plugin, Servlet22MetaData data) {
     super(plugin);
     this.data = data;
   }

   public String getName() {
      return "Resource References";
   }

   public Entry getParentEntry() {
      return null;
   }

   public EditAction editEntry() {
      // Each call after the first returns the same ActionResourceRefEdit.
      if (edit == null) {
         edit = new ActionResourceRefEdit(super.plugin);
      }
      return edit;
   }

   public boolean isContentsChanged() {
      return (children == null);
   }

   public void setContentsChanged() {
      if (children != null) {
         // Every cached wrapper is closed, not only one being removed, because the whole array is
         // discarded.
         for (int i = 0; i < children.length; i++) {
            children[i].close();
         }
         children = null;
      }
   }

   public Entry[] getEntries() {
      if (children == null) {
         ResourceRefMetaData[] list = data.getResourceRefs();
         children = new EntryResourceRef[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = new EntryResourceRef(list[i], this);
         }
      }
      return children;
   }

   public Entry createEntry() {
      ResourceRefMetaData ref = new ResourceRefMetaData();
      data.addResourceRef(ref);
      if (children != null) {
         EntryResourceRef[] newList = new EntryResourceRef[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = new EntryResourceRef(ref, this);
         children = newList;
      } else {
         getEntries();
      }
      // In both branches the last element is returned; with 1 cached reference the new array has 2
      // and index 1 holds the new wrapper.
      return children[children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      ResourceRefMetaData ref = (ResourceRefMetaData) entryToRemove.getMetaData();
      data.removeResourceRef(ref);
      setContentsChanged();
      ((EntryResourceRef) entryToRemove).close();
   }

   public String getCreateDescription() {
      return "Add a resource reference.  Resources you configure here are available "+
         "to all servlets and JSPs in the web app via JNDI.  This is the only "+
         "spec-compliant way to access a database, etc.";
   }

   public String toString() {
      return getName();
   }

   Servlet22MetaData getMetaData() {
      return data;
   }
}
