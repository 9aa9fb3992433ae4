/*
 * Lists the web resources of one security constraint, reaching them through the metadata of the
 * constraint entry passed as parent.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * The <web-resource-collection> entries of one security constraint, a sub-category of its entry.
 */
public class CategoryWebResource extends ListCategory {
   public CategoryWebResource(Servlet22Plugin plugin, EntrySecurityConstraint constraint) {
      super(plugin, constraint);
   }

   public String getName() {
      return "Web Resources";
   }

   /**
    * Each hook reads the constraint's metadata at call time, so the parent entry must not be
    * closed: after close its getMetaData returns null.
    */
   Object[] list() { return ((SecurityConstraintMetaData)parent.getMetaData()).getWebResources(); }
   Object add() { WebResourceMetaData m = new WebResourceMetaData(); ((SecurityConstraintMetaData)parent.getMetaData()).addWebResource(m); return m; }
   void remove(Object o) { ((SecurityConstraintMetaData)parent.getMetaData()).removeWebResource((WebResourceMetaData)o); }
   Entry entry(Object o) { return new EntryWebResource((WebResourceMetaData)o, this); }
   EditAction action() { return new ActionWebResourceEdit(plugin); }
}
