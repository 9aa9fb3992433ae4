/*
 * Edits one file extension to MIME type mapping through a MimeMappingEditor panel. The editor from
 * execute moves the two values between the entry's MimeMappingMetaData and the panel. getComponent
 * loads them and clears the modified flag, and save writes them back and clears it again.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.MimeMappingEditor;

public class ActionMimeMappingEdit extends BaseAction implements EditAction {
   public ActionMimeMappingEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Mime Mapping"; }
   public String getDescription() { return "Edit a mapping of file extension to Mime type.  This lets you control how the browser interprets the files you send to it."; }
   public Editor execute(final Entry source) {
      final EntryMimeMapping mapping = (EntryMimeMapping)source;
      return new BaseEditor() {
         MimeMappingEditor editor = new MimeMappingEditor();
         public java.awt.Component getComponent() {
            // The metadata is read afresh from the entry each time rather than kept in a field.
            MimeMappingMetaData data = (MimeMappingMetaData)mapping.getMetaData();
            editor.setExtension(data.getFileExtension());
            editor.setMimeType(data.getMimeType());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            MimeMappingMetaData data = (MimeMappingMetaData)mapping.getMetaData();
            data.setFileExtension(editor.getExtension());
            data.setMimeType(editor.getMimeType());
            editor.clearModified();
         }
         // After close the panel field is null, so getComponent, isModified or save would throw
         // NullPointerException; close must be the last call.
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionMimeMappingEdit.this; }
         public Object getMetaData() { return mapping.getMetaData(); }
      };
   }
}
