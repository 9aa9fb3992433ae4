/*
 * Lists one servlet's security role references, reading and changing the role refs of the
 * ServletMetaData behind the entry passed as parent.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <security-role-ref> entries of one servlet, a sub-category of its entry.
 */
public class CategoryRoleRef extends ListCategory {
   public CategoryRoleRef(Servlet22Plugin plugin, EntryServlet servlet) {
      super(plugin, servlet);
   }

   public String getName() {
      return "Security Role References";
   }

   /**
    * Each hook reads the parent's metadata at call time; add appends a new empty RoleRefMetaData
    * and returns it, and action builds a fresh ActionRoleRefEdit on each call.
    */
   Object[] list() { return ((ServletMetaData)parent.getMetaData()).getRoleRefs(); }
   Object add() { RoleRefMetaData m = new RoleRefMetaData(); ((ServletMetaData)parent.getMetaData()).addRoleRef(m); return m; }
   void remove(Object o) { ((ServletMetaData)parent.getMetaData()).removeRoleRef((RoleRefMetaData)o); }
   Entry entry(Object o) { return new EntryRoleRef((RoleRefMetaData)o, this); }
   EditAction action() { return new ActionRoleRefEdit(plugin); }
}
