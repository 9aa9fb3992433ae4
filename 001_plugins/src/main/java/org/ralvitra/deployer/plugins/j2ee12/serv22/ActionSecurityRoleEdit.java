/*
 * Edits the name and description of one security role through a SecurityRoleEditor panel. The
 * editor from execute loads both values from the entry's SecurityRoleMetaData in getComponent and
 * writes them back in save. It clears the panel's modified flag after each, so isModified reports
 * only later edits.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.SecurityRoleEditor;

public class ActionSecurityRoleEdit extends BaseAction implements EditAction {
   public ActionSecurityRoleEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Security Role"; }
   public String getDescription() { return "Edit the specified security role.  Roles defined here will be available for security contraints and Servlet security role references."; }
   public Editor execute(final Entry source) {
      final EntrySecurityRole role = (EntrySecurityRole)source;
      return new BaseEditor() {
         SecurityRoleEditor editor = new SecurityRoleEditor();
         // Each call reloads both values, overwriting any unsaved text in the panel.
         public java.awt.Component getComponent() {
            SecurityRoleMetaData data = (SecurityRoleMetaData)role.getMetaData();
            editor.setDescription(data.getDescription());
            editor.setName(data.getRoleName());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            SecurityRoleMetaData data = (SecurityRoleMetaData)role.getMetaData();
            data.setDescription(editor.getDescription());
            data.setRoleName(editor.getName());
            editor.clearModified();
         }
         public void close() {
            // Drops the panel reference, so any later call on this editor would hit a null panel.
            editor = null;
         }
         public EditAction getAction() { return ActionSecurityRoleEdit.this; }
         public Object getMetaData() { return role.getMetaData(); }
      };
   }
}
