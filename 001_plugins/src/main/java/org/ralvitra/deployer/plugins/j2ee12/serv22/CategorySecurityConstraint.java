/*
 * Lists the security constraints of the whole web.xml metadata, which it holds directly since it
 * has no parent entry.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <security-constraint> entries of a web.xml file; each has a sub-category of web resources.
 */
public class CategorySecurityConstraint extends ListCategory {
   protected Servlet22MetaData data;

   /**
    * Passes null as parent because the list lives in data, not in an entry's metadata.
    */
   public CategorySecurityConstraint(Servlet22Plugin plugin, Servlet22MetaData data) {
      super(plugin, null);
      this.data = data;
   }

   public String getName() {
      return "Security Constraints";
   }

   Object[] list() { return data.getSecurityConstraints(); }
   /**
    * Creates an empty constraint, appends it to the metadata and returns it for wrapping.
    */
   Object add() { SecurityConstraintMetaData m = new SecurityConstraintMetaData(); data.addSecurityConstraint(m); return m; }
   void remove(Object o) { data.removeSecurityConstraint((SecurityConstraintMetaData)o); }
   Entry entry(Object o) { return new EntrySecurityConstraint((SecurityConstraintMetaData)o, this); }
   EditAction action() { return new ActionSecurityConstraintEdit(plugin); }

   Servlet22MetaData getMetaData() {
      return data;
   }
}
