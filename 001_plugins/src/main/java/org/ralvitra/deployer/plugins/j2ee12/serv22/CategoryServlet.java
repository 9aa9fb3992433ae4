/*
 * Lists the servlets of the whole web.xml metadata held in data; each wrapped EntryServlet later
 * builds its own sub-categories with this category's plugin.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <servlet> entries of a web.xml file; each servlet entry has its own sub-categories.
 */
public class CategoryServlet extends ListCategory {
   protected Servlet22MetaData data;

   public CategoryServlet(Servlet22Plugin plugin, Servlet22MetaData data) {
      super(plugin, null);
      this.data = data;
   }

   public String getName() {
      return "Servlets";
   }

   Object[] list() { return data.getServlets(); }
   /**
    * Appends a new empty ServletMetaData and returns it; entry wraps each servlet in an
    * EntryServlet tied to this category.
    */
   Object add() { ServletMetaData m = new ServletMetaData(); data.addServlet(m); return m; }
   void remove(Object o) { data.removeServlet((ServletMetaData)o); }
   Entry entry(Object o) { return new EntryServlet((ServletMetaData)o, this); }
   EditAction action() { return new ActionServletEdit(plugin); }

   Servlet22MetaData getMetaData() {
      return data;
   }
}
