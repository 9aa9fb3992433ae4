/*
 * Edits one environment entry through an EnvVariableEditor panel. The editor that execute returns
 * loads value, description, name and type from the entry's EnvEntryMetaData in getComponent and
 * copies them back in save. It resets the panel's modified flag after each, so isModified reports
 * only edits made since the last load or save.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.EnvVariableEditor;

public class ActionEnvEntryEdit extends BaseAction implements EditAction {
   public ActionEnvEntryEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Environment Entry"; }
   public String getDescription() { return "Edit an environment entry.  You can modify the JNDI Name where it appears, the type, name, and value."; }
   public Editor execute(final Entry source) {
      final EntryEnvEntry env = (EntryEnvEntry)source;
      return new BaseEditor() {
         EnvVariableEditor editor = new EnvVariableEditor();
         // Each call reloads the panel from the metadata, so any unsaved edits in the panel are
         // discarded.
         public java.awt.Component getComponent() {
            EnvEntryMetaData data = (EnvEntryMetaData)env.getMetaData();
            editor.setValue(data.getValue());
            editor.setDescription(data.getDescription());
            editor.setName(data.getName());
            editor.setType(data.getType());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            EnvEntryMetaData data = (EnvEntryMetaData)env.getMetaData();
            // The panel is told to stop editing before any getter is read, so the values copied
            // out include input that was still being edited.
            editor.stopEditing();
            data.setValue(editor.getValue());
            data.setDescription(editor.getDescription());
            data.setName(editor.getName());
            data.setType(editor.getType());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionEnvEntryEdit.this; }
         public Object getMetaData() { return env.getMetaData(); }
      };
   }
}
