package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 * Base of the categories of parameters, edited by ActionParameterEdit. Subclasses fill the cached
 * children; isContentsChanged is true while none are cached.
 */
public abstract class CategoryParameter extends BaseCategory {
   protected EntryParameter[] children;
   protected EditAction edit;

   public CategoryParameter(Servlet22Plugin plugin) {
      super(plugin);
   }

   public Entry getParentEntry() {
      return null;
   }

   public EditAction editEntry() {
      if (edit == null) {
         edit = new ActionParameterEdit(super.plugin);
      }
      return edit;
   }

   public boolean isContentsChanged() {
      return (children == null);
   }

   public void setContentsChanged() {
      if (children != null) {
         for (int i = 0; i < children.length; i++) {
            children[i].close();
         }
         children = null;
      }
   }

   public String toString() {
      return getName();
   }
}
