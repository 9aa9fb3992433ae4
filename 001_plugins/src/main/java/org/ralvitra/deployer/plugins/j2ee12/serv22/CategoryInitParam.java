/*
 * Lists one servlet's init parameters as entries, caching them in the children array from
 * CategoryParameter and keeping that cache in step with the servlet's metadata on add and remove.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.Entry;

/**
 * The <init-param> entries of one servlet, a sub-category of its entry.
 */
public class CategoryInitParam extends CategoryParameter {
   protected EntryServlet servlet;

   public CategoryInitParam(Servlet22Plugin plugin, EntryServlet servlet) {
      super(plugin);
      this.servlet = servlet;
   }

   public String getName() {
      return "Init Parameters";
   }

   public Entry getParentEntry() {
      return servlet;
   }

   /**
    * Built once from the servlet's init params and reused until setContentsChanged drops it; two
    * params give an array of two entries.
    */
   public Entry[] getEntries() {
      if (children == null) {
         ParameterMetaData[] list = ((ServletMetaData)servlet.getMetaData()).getInitParams();
         children = new EntryParameter[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = new EntryParameter(list[i], this);
         }
      }
      return children;
   }

   public Entry createEntry() {
      ParameterMetaData param = new ParameterMetaData();
      ((ServletMetaData)servlet.getMetaData()).addInitParam(param);
      // The param is already in the metadata here: a cache of 3 grows to 4 with the new entry at
      // index 3, while a missing cache is rebuilt in full from the metadata.
      if (children != null) {
         EntryParameter[] newList = new EntryParameter[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = new EntryParameter(param, this);
         children = newList;
      } else {
         getEntries();
      }
      return children[children.length - 1];
   }

   /**
    * Reads the entry's metadata before close, because close sets it to null.
    */
   public void removeEntry(Entry entryToRemove) {
      ((ServletMetaData)servlet.getMetaData()).removeInitParam((ParameterMetaData)entryToRemove.getMetaData());
      setContentsChanged();
      ((EntryParameter)entryToRemove).close();
   }
}
