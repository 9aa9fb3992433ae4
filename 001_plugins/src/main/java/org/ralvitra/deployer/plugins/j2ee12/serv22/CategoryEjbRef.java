/*
 * Presents the EJB references of a Servlet22MetaData as a list of EntryEjbRef wrappers that can be
 * added to, removed from and edited. The wrappers are cached in children and rebuilt from the
 * metadata whenever the cache is null; setContentsChanged closes every wrapper and clears the
 * cache, and isContentsChanged reports that cleared state.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  A class that encapsulates the <ejb-ref> entries in a web.xml file.
 */
public class CategoryEjbRef extends BaseCategory { 

   protected Servlet22MetaData data;
   protected EntryEjbRef[] children;
   protected EditAction edit;

   public CategoryEjbRef(Servlet22Plugin plugin, Servlet22MetaData data) {
     super(plugin);
     this.data = data;
   }

   public String getName() {
      return "EJB References";
   }

   public Entry getParentEntry() {
      return null;
   }

   public EditAction editEntry() {
      // One ActionEjbRefEdit is created on first use and returned on every later call.
      if (edit == null) {
         edit = new ActionEjbRefEdit(super.plugin);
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
      if (children == null) {
         EjbRefMetaData[] list = data.getEjbRefs();
         children = new EntryEjbRef[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = new EntryEjbRef(list[i], this);
         }
      }
      return children;
   }

   public Entry createEntry() {
      EjbRefMetaData ref = new EjbRefMetaData();
      data.addEjbRef(ref);
      if (children != null) {
         // Appending keeps the existing wrappers: 3 cached entries become an array of 4 with the
         // new wrapper at index 3, which is then returned.
         EntryEjbRef[] newList = new EntryEjbRef[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = new EntryEjbRef(ref, this);
         children = newList;
      } else {
         getEntries();
      }
      return children[children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      EjbRefMetaData ref = (EjbRefMetaData) entryToRemove.getMetaData();
      data.removeEjbRef(ref);
      // The metadata is changed first, then the cache is dropped so the next getEntries reflects
      // the removal.
      setContentsChanged();
      ((EntryEjbRef) entryToRemove).close();
   }

   public String getCreateDescription() {
      return "Add an EJB reference.  EJBs you configure here are available to all "+
         "servlets and JSPs in the web app via JNDI.  You must choose a JNDI name, "+
         "and give all the properties for the EJB";
   }

   public String toString() {
      return getName();
   }

   Servlet22MetaData getMetaData() {
      return data;
   }
}
