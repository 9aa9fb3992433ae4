/*
 * Provides the editor for one authentication mechanism entry. execute returns an editor bound to
 * that entry. Its getComponent loads the mechanism type, the credential interface and the
 * description into an AuthMechanismEditor. Its save writes the same three fields back to the
 * entry's AuthMechanismMetaData.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.AuthMechanismEditor;

public class AuthMechanismEditAction extends BaseAction implements EditAction {

  public AuthMechanismEditAction(ConnectorPlugin plugin) {
    super(plugin);
  }

  public Editor execute(final Entry source) {
    // Only AuthMechanismEntry sources are accepted; the cast fails for other entries.
    final AuthMechanismEntry entry = (AuthMechanismEntry)source;
    return new BaseEditor() {
      private AuthMechanismEditor editor = new AuthMechanismEditor();
      public Component getComponent() {
        AuthMechanismMetaData data = 
          (AuthMechanismMetaData) entry.getMetaData();
        editor.setAuthMechType(data.getAuthMechType());
        editor.setCredentialInterface(data.getCredentialInterface());
        editor.setDescription(data.getDescription());
        // The modified state is reset after loading, so only later edits count.
        editor.clearModified();
        return editor;
      }
      public boolean isModified() {
        return editor.isModified();
      }
      public void save() {
        AuthMechanismMetaData data = 
          (AuthMechanismMetaData) entry.getMetaData();
        data.setAuthMechType(editor.getAuthMechType());
        data.setCredentialInterface(editor.getCredentialInterface());
        data.setDescription(editor.getDescription());
        editor.clearModified();
      }
      public void close() {
        // Drops the GUI editor. getComponent, isModified and save all need it, so none of them may
        // run after close.
        editor = null;
      }
      public void updateMetaData(Object metaData, Plugin plugin) {
      }
      public EditAction getAction() {
        return AuthMechanismEditAction.this;
      }
      public Object getMetaData() {
        return entry.getMetaData();
      }
    };
  }

  public String getName() {
    return "Edit Authentication Mechanism";
  }

  public String getDescription() {
    return "Edit an authentication mechanism configuration. A resource " +
           "adapter can use multiple authentication methods.";
  }
}
