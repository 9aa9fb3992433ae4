/*
 * Supplies the editor for a single configuration property. The returned editor reads the
 * description, name, type and default value from the entry's ConfigPropertyMetaData into a
 * ConfigPropertyEditor. Its save copies them back, with the editor's value field mapping to the
 * metadata's default value.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.ConfigPropertyEditor;

public class ConfigPropertyEditAction extends BaseAction implements EditAction {

  public ConfigPropertyEditAction(ConnectorPlugin plugin) {
    super(plugin);
  }

  public Editor execute(final Entry source) {
    // Callers must pass a ConfigPropertyEntry; other entries fail this cast.
    final ConfigPropertyEntry config = (ConfigPropertyEntry)source;
    return new BaseEditor() {
      private ConfigPropertyEditor editor = new ConfigPropertyEditor();

      public Component getComponent() {
        ConfigPropertyMetaData data = 
          (ConfigPropertyMetaData) config.getMetaData();
        editor.setDescription(data.getDescription());
        editor.setName(data.getName());
        editor.setType(data.getType());
        editor.setValue(data.getDefaultValue());
        editor.clearModified();
        return editor;
      }
      public boolean isModified() {
        return editor.isModified();
      }
      public void save() {
        // stopEditing runs before any getter, so the values read are those present once the editor
        // has ended its current edit.
        editor.stopEditing();
        ConfigPropertyMetaData data = 
          (ConfigPropertyMetaData) config.getMetaData();
        data.setDescription(editor.getDescription());
        data.setName(editor.getName());
        data.setType(editor.getType());
        data.setDefaultValue(editor.getValue());
        // Resetting after the save makes isModified false until the next change.
        editor.clearModified();
      }
      public void close() {
        // After this the editor field is null, so the editor must not be shown or saved again.
        editor = null;
      }
      public void updateMetaData(Object metaData, Plugin plugin) {
      }
      public EditAction getAction() {
        return ConfigPropertyEditAction.this;
      }
      public Object getMetaData() {
        return config.getMetaData();
      }
    };
  }

  public String getName() {
    return "Edit Configuration Property";
  }

  public String getDescription() {
    return "Edit a configuration property, including name type, and " + 
           "default value.  You must provide runtime values for each " + 
           "property in a server-specific way (which may be on a " +
           "server-specific tab here!).";
  }
}
