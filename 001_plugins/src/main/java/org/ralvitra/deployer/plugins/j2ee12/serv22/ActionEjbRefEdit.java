/*
 * Edits one EJB reference entry through an EjbRefEditor panel. execute casts the entry and returns
 * an editor with three jobs: getComponent loads the entry's EjbRefMetaData into the panel, save
 * writes the panel back into that metadata, and close drops the panel. Metadata is fetched from
 * the entry on every call, so both directions act on whatever object the entry holds at that
 * moment.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.EjbRefEditor;

public class ActionEjbRefEdit extends BaseAction implements EditAction {
   public ActionEjbRefEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit EJB Reference"; }
   public String getDescription() { return "Edit an EJB reference.  You can change the JNDI location where the EJB appears, and the EJB it refers to (to any EJB in the same application).  If you want it to refer to an EJB in a different application, you'll have to do that in a server-specific manner (perhaps there's another tab for your server product here?)."; }

   public Editor execute(final Entry source) {
      final EntryEjbRef ref = (EntryEjbRef)source;
      return new BaseEditor() {
         EjbRefEditor editor = new EjbRefEditor();
         public java.awt.Component getComponent() {
            EjbRefMetaData data = (EjbRefMetaData)ref.getMetaData();
            editor.setEjbLink(data.getEjbLink());
            editor.setDescription(data.getDescription());
            editor.setHomeInterface(data.getHomeInterfaceName());
            editor.setName(data.getRefName());
            // The match ignores case, so session and SESSION both tick the box, while Entity or
            // any other text clears it. save later writes back exactly Session or Entity, so a
            // stored session becomes Session.
            editor.setSessionBean(data.getRefType().equalsIgnoreCase("Session"));
            editor.setRemoteInterface(data.getRemoteInterfaceName());
            // Resetting the flag here keeps the values just loaded from counting as user changes
            // in isModified.
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            EjbRefMetaData data = (EjbRefMetaData)ref.getMetaData();
            data.setEjbLink(editor.getEjbLink());
            data.setDescription(editor.getDescription());
            data.setHomeInterfaceName(editor.getHomeInterface());
            data.setRefName(editor.getName());
            data.setRefType(editor.isSessionBean() ? "Session" : "Entity");
            data.setRemoteInterfaceName(editor.getRemoteInterface());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionEjbRefEdit.this; }
         public Object getMetaData() { return ref.getMetaData(); }
      };
   }
}
