/*
 * Lists the security roles of the whole web.xml metadata held in data, with no parent entry.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <security-role> entries of a web.xml file.
 */
public class CategorySecurityRole extends ListCategory {
   protected Servlet22MetaData data;

   /**
    * With a null parent, every hook goes through data.
    */
   public CategorySecurityRole(Servlet22Plugin plugin, Servlet22MetaData data) {
      super(plugin, null);
      this.data = data;
   }

   public String getName() {
      return "Security Roles";
   }

   Object[] list() { return data.getSecurityRoles(); }
   /**
    * Appends a new empty SecurityRoleMetaData to the metadata and returns it; action builds a
    * fresh ActionSecurityRoleEdit on each call.
    */
   Object add() { SecurityRoleMetaData m = new SecurityRoleMetaData(); data.addSecurityRole(m); return m; }
   void remove(Object o) { data.removeSecurityRole((SecurityRoleMetaData)o); }
   Entry entry(Object o) { return new EntrySecurityRole((SecurityRoleMetaData)o, this); }
   EditAction action() { return new ActionSecurityRoleEdit(plugin); }
}
