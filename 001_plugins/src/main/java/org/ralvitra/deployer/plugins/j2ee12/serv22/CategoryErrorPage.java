/*
 * Manages the error pages of a Servlet22MetaData through a cache of EntryErrorPage wrappers.
 * getEntries fills the cache from getErrorPages when it is null, createEntry adds a new
 * ErrorPageMetaData to the metadata before wrapping it, and removeEntry removes the page from the
 * metadata and then discards the whole cache so the list is rebuilt on the next read.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  A class that encapsulates <error-page> entries in a web.xml file.
 */
public class CategoryErrorPage extends BaseCategory { 

   protected Servlet22MetaData data;
   protected EntryErrorPage[] children;
   protected EditAction edit;

   public CategoryErrorPage(Servlet22Plugin plugin, Servlet22MetaData data) {
     super(plugin);
     this.data = data;
   }

   public String getName() {
      return "Error Pages";
   }

   public Entry getParentEntry() {
      return null;
   }

   public EditAction editEntry() {
      // Created lazily once; the same action serves every error page entry.
      if (edit == null) {
         edit = new ActionErrorPageEdit(super.plugin);
      }
      return edit;
   }

   public boolean isContentsChanged() {
      return (children == null);
   }

   /**
    * Each cached wrapper is closed before the array is dropped; calling this with no cache does
    * nothing.
    */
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
         ErrorPageMetaData[] list = data.getErrorPages();
         children = new EntryErrorPage[list.length];
         for (int i = 0; i < list.length; i++) {
            children[i] = new EntryErrorPage(list[i], this);
         }
      }
      return children;
   }

   public Entry createEntry() {
      ErrorPageMetaData page = new ErrorPageMetaData();
      data.addErrorPage(page);
      if (children != null) {
         EntryErrorPage[] newList = new EntryErrorPage[children.length + 1];
         System.arraycopy(children, 0, newList, 0, children.length);
         newList[children.length] = new EntryErrorPage(page, this);
         children = newList;
      } else {
         getEntries();
      }
      // The returned entry is the last element, which in the cached case is the wrapper created
      // just above.
      return children[children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      ErrorPageMetaData page = (ErrorPageMetaData) entryToRemove.getMetaData();
      data.removeErrorPage(page);
      setContentsChanged();
      ((EntryErrorPage) entryToRemove).close();
   }

   public String getCreateDescription() {
      return "You can add error pages here.  This tells the container which pages "+
         "should be displayed when a particular HTTP error or Java Exception is "+
         "generated.";
   }

   public String toString() {
      return getName();
   }

   Servlet22MetaData getMetaData() {
      return data;
   }
}
