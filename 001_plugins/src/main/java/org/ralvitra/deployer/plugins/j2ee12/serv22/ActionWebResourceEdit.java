/*
 * Supplies the edit action for one web resource of a security constraint: execute returns an
 * editor that copies the description, resource name, HTTP methods and URL patterns of the entry's
 * WebResourceMetaData into a WebResourceEditor and writes them back on save. getComponent loads
 * the values and clears the modified flag, so it must be called before save; the method and
 * pattern arrays enter the editor as sets.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.WebResourceEditor;

/**
 *  A class that encapsulates the action of editing a web resource of a <security-constraint> entry in a web.xml file.
 */
public class ActionWebResourceEdit extends BaseAction implements EditAction {

   public ActionWebResourceEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() {
      return "Edit Web Resource";
   }

   public String getDescription() {
      return "Edit one of the resources controlled by this security constraint.  You can "+
             "specify the URL patterns and HTTP methods that the constraint applies to.";
   }

   public Editor execute(final Entry source) {
      final EntryWebResource resource = (EntryWebResource) source;
      return new BaseEditor() {
         WebResourceEditor editor = new WebResourceEditor();

         public Component getComponent() {
            WebResourceMetaData data = (WebResourceMetaData) resource.getMetaData();
            editor.setDescription(data.getDescription());
            editor.setName(data.getResourceName());
            // Copying into a HashSet drops duplicate methods and loses the order of the metadata
            // array; save writes the editor's sets back.
            editor.setHttpMethods(new HashSet(Arrays.asList(data.getHttpMethods())));
            editor.setUrlPatterns(new HashSet(Arrays.asList(data.getUrlPatterns())));
            editor.clearModified();
            return editor;
         }

         public boolean isModified() {
            return editor.isModified();
         }

         public void save() {
            // Editing in the form is stopped before any getter runs, so the values written below
            // are those the editor holds after that step.
            editor.stopEditing();
            WebResourceMetaData data = (WebResourceMetaData) resource.getMetaData();
            data.setDescription(editor.getDescription());
            data.setResourceName(editor.getName());
            data.setHttpMethods(editor.getHttpMethods());
            data.setUrlPatterns(editor.getUrlPatterns());
            editor.clearModified();
         }

         // After close the editor field is null, so this editor object cannot be used again.
         public void close() {
            editor = null;
         }

         public EditAction getAction() {
            return ActionWebResourceEdit.this;
         }

         public Object getMetaData() {
            return resource.getMetaData();
         }
      };
   }
}
