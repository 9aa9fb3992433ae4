/*
 * Lists, adds and removes the context parameters of a Servlet22MetaData, wrapping each
 * ParameterMetaData in an EntryParameter. The wrappers are cached in the inherited children array,
 * which getEntries builds lazily from the metadata.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.Entry;

/**
 *  A class that encapsulates the <context-param> entries in a web.xml file.
 */
public class CategoryContextParam extends CategoryParameter {
   protected Servlet22MetaData data;

   public CategoryContextParam(Servlet22Plugin plugin, Servlet22MetaData data) {
      super(plugin);
      this.data = data;
   }

   public String getName() {
      return "Context Parameters";
   }

   public Entry[] getEntries() {
      // A null cache means the wrappers must be rebuilt; with no parameters the cache becomes an
      // empty array, not null.
      if (super.children == null) {
         ParameterMetaData[] list = data.getContextParams();
         super.children = new EntryParameter[list.length];
         for (int i = 0; i < list.length; i++) {
            super.children[i] = new EntryParameter(list[i], this);
         }
      }
      return super.children;
   }

   public Entry createEntry() {
      ParameterMetaData param = new ParameterMetaData();
      data.addContextParam(param);
      // With a cache the new wrapper is appended, so 2 cached entries become 3 with the new one at
      // index 2; without a cache the list is rebuilt from the metadata, which already holds the
      // new parameter.
      if (super.children != null) {
         EntryParameter[] newList = new EntryParameter[super.children.length + 1];
         System.arraycopy(super.children, 0, newList, 0, super.children.length);
         newList[super.children.length] = new EntryParameter(param, this);
         super.children = newList;
      } else {
         getEntries();
      }
      return super.children[super.children.length - 1];
   }

   public void removeEntry(Entry entryToRemove) {
      ParameterMetaData param = (ParameterMetaData) entryToRemove.getMetaData();
      data.removeContextParam(param);
      setContentsChanged();
      ((EntryParameter) entryToRemove).close();
   }

   public String getCreateDescription() {
      return "You can add servlet context initialization parameters to your web app here.  "+
      "These parameters are read once when the context is initialized.";
   }
}
