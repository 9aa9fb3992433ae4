/*
 * Edits one resource reference through a ResourceRefEditor panel. The editor from execute
 * translates between the metadata and the panel: the boolean container-auth flag is shown as the
 * text CONTAINER or SERVLET, and the panel's JNDI name holds the reference name. getComponent
 * loads the panel, save writes it back, and both reset its modified flag.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.ResourceRefEditor;

public class ActionResourceRefEdit extends BaseAction implements EditAction {
   public ActionResourceRefEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Resource Reference"; }
   public String getDescription() { return "Edit a resource reference.  You can change the JNDI location where the resource appears, the type of resource, the authentication setting, and the resource description."; }

   public Editor execute(final Entry source) {
      final EntryResourceRef ref = (EntryResourceRef)source;
      return new BaseEditor() {
         ResourceRefEditor editor = new ResourceRefEditor();
         public java.awt.Component getComponent() {
            ResourceRefMetaData data = (ResourceRefMetaData)ref.getMetaData();
            editor.setAuthentication(data.isAuthContainer() ? "CONTAINER" : "SERVLET");
            editor.setDescription(data.getDescription());
            // The panel's JNDI name is the metadata's reference name, and save maps it back the
            // same way.
            editor.setJNDIName(data.getRefName());
            editor.setType(data.getResourceType());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            ResourceRefMetaData data = (ResourceRefMetaData)ref.getMetaData();
            // The match is case-sensitive, so only exactly CONTAINER sets the flag; SERVLET,
            // container or any other text stores false.
            data.setAuthContainer(editor.getAuthentication().equals("CONTAINER"));
            data.setDescription(editor.getDescription());
            data.setRefName(editor.getJNDIName());
            data.setResourceType(editor.getType());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionResourceRefEdit.this; }
         public Object getMetaData() { return ref.getMetaData(); }
      };
   }
}
