/*
 * Builds editors for one security permission entry: each execute returns a BaseEditor with its own
 * SecurityPermissionEditor. getComponent copies the description and spec into the form and clears
 * the modified flag; save writes both back to the same metadata and clears the flag again.
 * getMetaData reads through the entry, so it returns null once the entry has been closed.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.SecurityPermissionEditor;

/**
 * Each execute builds a separate editor bound to the given SecurityPermissionEntry.
 */
public class SecurityPermissionEditAction extends BaseAction implements EditAction {

  public SecurityPermissionEditAction(ConnectorPlugin plugin) {
    super(plugin);
  }

  public Editor execute(final Entry source) {
    final SecurityPermissionEntry entry = (SecurityPermissionEntry)source;
    return new BaseEditor() {
      // Created when execute runs, so two editors for the same entry never share a form.
      private SecurityPermissionEditor editor = new SecurityPermissionEditor();
      public Component getComponent() {
        // Fetched from the entry on each call rather than captured, so it reads whatever the entry
        // holds at that moment.
        SecurityPermissionMetaData data = (SecurityPermissionMetaData) entry.getMetaData();
        editor.setDescription(data.getDescription());
        editor.setPermissionSpec(data.getPermissionSpec());
        editor.clearModified();
        return editor;
      }
      public boolean isModified() {
        return editor.isModified();
      }
      public void save() {
        SecurityPermissionMetaData data = (SecurityPermissionMetaData) entry.getMetaData();
        data.setDescription(editor.getDescription());
        data.setPermissionSpec(editor.getPermissionSpec());
        editor.clearModified();
      }
      public void close() {
        editor = null;
      }
      public EditAction getAction() {
        return SecurityPermissionEditAction.this;
      }
      public Object getMetaData() {
        return entry.getMetaData();
      }
    };
  }

  public String getName() {
    return "Edit Security Permission";
  }

  public String getDescription() {
    return "Edit a security permission the resource adapter needs, in the " +
           "syntax of a Java security policy file.";
  }
}
