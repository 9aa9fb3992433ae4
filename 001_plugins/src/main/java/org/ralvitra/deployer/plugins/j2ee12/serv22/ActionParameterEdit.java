/*
 * Edits the name, value and description of one parameter entry through a ParameterEditor panel.
 * getComponent fills the panel from the entry's ParameterMetaData, and save copies the panel into
 * that metadata. Both reset the panel's modified flag, so isModified tracks only edits since the
 * last load or save.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.ParameterEditor;

public class ActionParameterEdit extends BaseAction implements EditAction {
   public ActionParameterEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Parameter"; }
   public String getDescription() { return "Edit the name, value, and description for the specified parameter."; }
   public Editor execute(final Entry source) {
      final EntryParameter param = (EntryParameter)source;
      return new BaseEditor() {
         ParameterEditor editor = new ParameterEditor();
         public java.awt.Component getComponent() {
            ParameterMetaData data = (ParameterMetaData)param.getMetaData();
            editor.setDescription(data.getDescription());
            editor.setName(data.getName());
            editor.setValue(data.getValue());
            // The flag is cleared after the setters, so loading values never counts as a change.
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            ParameterMetaData data = (ParameterMetaData)param.getMetaData();
            data.setDescription(editor.getDescription());
            data.setName(editor.getName());
            data.setValue(editor.getValue());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         // The qualified this refers to the enclosing action, not to the anonymous editor.
         public EditAction getAction() { return ActionParameterEdit.this; }
         public Object getMetaData() { return param.getMetaData(); }
      };
   }
}
