/*
 * Lists the taglibs of the whole web.xml metadata held in data, with no parent entry.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <taglib> entries of a web.xml file.
 */
public class CategoryTaglib extends ListCategory {
   protected Servlet22MetaData data;

   public CategoryTaglib(Servlet22Plugin plugin, Servlet22MetaData data) {
      super(plugin, null);
      this.data = data;
   }

   public String getName() {
      return "Taglibs";
   }

   Object[] list() { return data.getTaglibs(); }
   /**
    * Appends a new empty TaglibMetaData and returns it; each wrapped entry is labelled by its
    * taglib URI.
    */
   Object add() { TaglibMetaData m = new TaglibMetaData(); data.addTaglib(m); return m; }
   void remove(Object o) { data.removeTaglib((TaglibMetaData)o); }
   Entry entry(Object o) { return new EntryTaglib((TaglibMetaData)o, this); }
   EditAction action() { return new ActionTaglibEdit(plugin); }
}
