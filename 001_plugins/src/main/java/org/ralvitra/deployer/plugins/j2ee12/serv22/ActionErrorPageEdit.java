/*
 * Edits one error page mapping through an ErrorPageEditor panel. getComponent copies the error
 * code, location and exception type from the entry's ErrorPageMetaData into the panel. save copies
 * the same three back and clears the panel's modified flag, and close releases the panel.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.ErrorPageEditor;

public class ActionErrorPageEdit extends BaseAction implements EditAction {
   public ActionErrorPageEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Error Page"; }
   public String getDescription() { return "Edit a mapping for the specified HTTP error or Java Exception.  This is where you specify the error page that should be displayed to the client when the error is generated."; }

   public Editor execute(final Entry source) {
      // Throws ClassCastException if the entry is not an EntryErrorPage, before any editor is
      // built.
      final EntryErrorPage page = (EntryErrorPage)source;
      return new BaseEditor() {
         ErrorPageEditor editor = new ErrorPageEditor();
         public java.awt.Component getComponent() {
            ErrorPageMetaData data = (ErrorPageMetaData)page.getMetaData();
            editor.setErrorCode(data.getErrorCode());
            editor.setErrorLocation(data.getLocation());
            editor.setException(data.getExceptionType());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         // All three fields are written on each save, whichever of them changed. save copies
         // whatever the panel holds, so it expects getComponent to have loaded the panel first.
         public void save() {
            ErrorPageMetaData data = (ErrorPageMetaData)page.getMetaData();
            data.setErrorCode(editor.getErrorCode());
            data.setLocation(editor.getErrorLocation());
            data.setExceptionType(editor.getException());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionErrorPageEdit.this; }
         public Object getMetaData() { return page.getMetaData(); }
      };
   }
}
