/*
 * Lists the servlet mappings of the whole web.xml metadata, held in data since the category has no
 * parent entry.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <servlet-mapping> entries of a web.xml file.
 */
public class CategoryServletMapping extends ListCategory {
   protected Servlet22MetaData data;

   public CategoryServletMapping(Servlet22Plugin plugin, Servlet22MetaData data) {
      super(plugin, null);
      this.data = data;
   }

   public String getName() {
      return "Servlet Mappings";
   }

   Object[] list() { return data.getServletMappings(); }
   /**
    * Appends a new empty ServletMappingMetaData and returns it; action builds a fresh
    * ActionServletMappingEdit on each call.
    */
   Object add() { ServletMappingMetaData m = new ServletMappingMetaData(); data.addServletMapping(m); return m; }
   void remove(Object o) { data.removeServletMapping((ServletMappingMetaData)o); }
   Entry entry(Object o) { return new EntryServletMapping((ServletMappingMetaData)o, this); }
   EditAction action() { return new ActionServletMappingEdit(plugin); }

   /**
    * Gives package code the metadata the hooks work on.
    */
   Servlet22MetaData getMetaData() {
      return data;
   }
}
