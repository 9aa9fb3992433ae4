package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.Category;

/**
 * Entry of one servlet; its sub-categories hold its init parameters and security role references.
 */
public class EntryServlet extends BaseEntry {
   private Category[] subs;

   public EntryServlet(ServletMetaData data, CategoryServlet cat) {
      super(data, cat);
   }

   public Category[] getSubCategories() {
      if (subs == null) {
         Servlet22Plugin plugin = ((BaseCategory)cat).plugin;
         subs = new Category[] { new CategoryInitParam(plugin, this), new CategoryRoleRef(plugin, this) };
      }
      return subs;
   }

   public String toString() { return label(((ServletMetaData)data).getName(), "Servlet"); }
}
