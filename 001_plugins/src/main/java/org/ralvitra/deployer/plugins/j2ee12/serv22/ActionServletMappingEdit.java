/*
 * Supplies the edit action for a servlet mapping entry: execute returns an editor that loads the
 * mapped servlet name, the URL pattern and a list of servlet name choices into a
 * ServletMappingEditor, and save copies the two values back into the entry's
 * ServletMappingMetaData. The choice list is rebuilt on each getComponent call from the metadata
 * of the entry's parent category, and getComponent has to run before save so the form holds the
 * entry's values.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.ServletMappingEditor;

/**
 *  A class that encapsulates the action of editing <servlet-mapping> entries in a web.xml file.
 */
public class ActionServletMappingEdit extends BaseAction implements EditAction {

   public ActionServletMappingEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() {
      return "Edit Servlet Mapping";
   }

   public String getDescription() {
      return "Edit a mapping for the specified servlet or JSP.  This is where you "+
     "specify the URL pattern that the servlet maps to.";
   }

   /**
    * Collects the servlet names in the order the metadata returns them, giving an empty array when
    * there are no servlets; duplicate names are kept.
    */
   public String[] getServlets(Servlet22MetaData data) {
      List    list = new ArrayList();
      ServletMetaData[] serv = data.getServlets();
      for (int i = 0; i < serv.length; i++) {
         list.add(serv[i].getName());
      }
      return (String[]) list.toArray(new String[list.size()]);
   }

   public Editor execute(final Entry source) {
      final EntryServletMapping mapping = (EntryServletMapping) source;
      return new BaseEditor() {
         ServletMappingEditor editor = new ServletMappingEditor();
         public Component getComponent() {
            ServletMappingMetaData data = (ServletMappingMetaData) mapping.getMetaData();
            // The parent category must be a CategoryServletMapping or the cast fails; its metadata
            // supplies the offered servlet names.
            editor.setServletOptions(getServlets(((CategoryServletMapping)mapping.getParentCategory()).getMetaData()));
            editor.setServlet(data.getServletName());
            editor.setURLPattern(data.getURLPattern());
            // Clearing the flag after loading means isModified reports only changes made
            // afterwards.
            editor.clearModified();
            return editor;
         }

         public boolean isModified() {
            return editor.isModified();
         }

         public void save() {
            ServletMappingMetaData data = (ServletMappingMetaData) mapping.getMetaData();
            data.setURLPattern(editor.getURLPattern());
            data.setServletName(editor.getServlet());
            editor.clearModified();
         }

         public void close() {
            editor = null;
         }

         public EditAction getAction() {
            return ActionServletMappingEdit.this;
         }

         public Object getMetaData() {
            return mapping.getMetaData();
         }
      };
   }
}
