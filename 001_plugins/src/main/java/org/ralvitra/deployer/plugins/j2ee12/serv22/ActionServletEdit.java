/*
 * Edits one servlet or JSP entry through a ServletEditor panel. execute captures the plugin's
 * StoreManager from the entry's category. getComponent uses it to offer every Servlet subclass the
 * store knows and its files with the jsp extension as choices, then loads the servlet's own fields
 * from its ServletMetaData. save writes those fields back; the choice lists only feed the panel.
 * The javax.servlet.Servlet class is looked up once by name and cached in a static field shared by
 * all instances.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.ArrayList;
import java.util.List;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.ServletEditor;

/**
 * Edit action for a single servlet or JSP. The source must be an EntryServlet.
 */
public class ActionServletEdit extends BaseAction implements EditAction {
   public ActionServletEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Servlet"; }
   public String getDescription() { return "Edit the properties of the specified servlet or JSP.  This includes things like the parameters and security roles available."; }
   /**
    * Returns the fully qualified names of the store's subclasses of javax.servlet.Servlet, in the
    * order the store gives them.
    */
   public String[] getServlets(StoreManager store) {
      List list = new ArrayList();
      // The conditional resolves the Servlet class on the first call, stores it in
      // servletClassCache and reuses it afterwards.
      Class[] cls = store.getSubclasses(servletClassCache == null ? (servletClassCache = classForName("javax.servlet.Servlet")) : servletClassCache);
      for (int i=0; i<cls.length; i++) {
         list.add(cls[i].getName());
      }
      return (String[])list.toArray(new String[list.size()]);
   }
   public Editor execute(final Entry source) {
      final EntryServlet servlet = (EntryServlet)source;
      final StoreManager store = source.getParentCategory().getPlugin().getStoreManager();
      return new BaseEditor() {
         ServletEditor editor = new ServletEditor();
         public java.awt.Component getComponent() {
            ServletMetaData data = (ServletMetaData)servlet.getMetaData();
            // Both option lists are rebuilt on every call, so classes or JSP files added to the
            // store since the last call show up.
            editor.setServletClassOptions(getServlets(store));
            editor.setJspFileOptions(store.getFilesByExtension("jsp"));
            editor.setDescription(data.getDescription());
            editor.setDisplayName(data.getDisplayName());
            editor.setJspFile(data.getJspFile());
            editor.setLargeIcon(data.getLargeIcon());
            editor.setLoadOnStartup(data.getLoadOnStartup());
            editor.setName(data.getName());
            editor.setServletClass(data.getServletClass());
            editor.setSmallIcon(data.getSmallIcon());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            ServletMetaData data = (ServletMetaData)servlet.getMetaData();
            data.setDescription(editor.getDescription());
            data.setDisplayName(editor.getDisplayName());
            data.setJspFile(editor.getJspFile());
            data.setLargeIcon(editor.getLargeIcon());
            data.setLoadOnStartup(editor.getLoadOnStartup());
            data.setName(editor.getName());
            data.setServletClass(editor.getServletClass());
            data.setSmallIcon(editor.getSmallIcon());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionServletEdit.this; }
         public Object getMetaData() { return servlet.getMetaData(); }
      };
   }

   // javax.servlet.Servlet, resolved by name on first use
   static Class servletClassCache;

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so callers such as
    * getServlets need no throws clause. The lookup fails this way when the named class cannot be
    * loaded.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
