/*
 * Builds editors for one license entry: each execute returns a BaseEditor holding its own
 * LicenseEditor. getComponent copies the license into the form and clears the modified flag. save
 * copies the form back into the same LicenseMetaData and clears the flag again, so isModified
 * reports only edits made since the last load or save.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.LicenseEditor;

/**
 * Each execute builds a separate editor bound to the given LicenseEntry.
 */
public class LicenseEditAction extends BaseAction implements EditAction {

  public LicenseEditAction(ConnectorPlugin plugin) {
    super(plugin);
  }

  public Editor execute(final Entry source) {
    final LicenseEntry entry = (LicenseEntry)source;
    return new BaseEditor() {
      private LicenseEditor editor = new LicenseEditor();
      public Component getComponent() {
        // Reloads from the metadata on every call, which overwrites any unsaved edits in the form.
        LicenseMetaData data = (LicenseMetaData) entry.getMetaData();
        editor.setDescription(data.getDescription());
        editor.setRequired(data.isRequired());
        editor.clearModified();
        return editor;
      }
      public boolean isModified() {
        return editor.isModified();
      }
      public void save() {
        LicenseMetaData data = (LicenseMetaData) entry.getMetaData();
        data.setDescription(editor.getDescription());
        data.setRequired(editor.isRequired());
        editor.clearModified();
      }
      public void close() {
        // Once the editor is null, any other method of this BaseEditor throws
        // NullPointerException, so close must be the last call.
        editor = null;
      }
      public EditAction getAction() {
        return LicenseEditAction.this;
      }
      public Object getMetaData() {
        return entry.getMetaData();
      }
    };
  }

  public String getName() {
    return "Edit License";
  }

  public String getDescription() {
    return "Edit the license terms of the resource adapter and whether a " +
           "license is required to use it.";
  }
}
