/*
 * Swing form for one config property: name, value type, default value and description, each
 * reached through a getter and setter that go straight to its component.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.FormEditor;

/**
 * Editor for one config property. getName/setName are the property's name, not the AWT
 * component name.
 */
public class ConfigPropertyEditor extends FormEditor {
  JTextField tfName = addField("Name:");
  /**
   * The type box starts with eight java.lang wrapper types. setType with a type outside this list
   * only sticks if the box is editable, because JComboBox.setSelectedItem keeps the old selection
   * on an uneditable box.
   */
  JComboBox cbType = addCombo("Type:", true, new String[] {"java.lang.String", "java.lang.Boolean",
    "java.lang.Integer", "java.lang.Double", "java.lang.Byte", "java.lang.Short",
    "java.lang.Long", "java.lang.Float"});
  JTextField tfValue = addField("Default Value:");
  JTextField tfDescription = addField("Description:");

  public String getName() {
    return tfName.getText();
  }
  public void setName(String name) {
    tfName.setText(name);
  }
  public String getType() {
    return getText(cbType);
  }
  public void setType(String type) {
    cbType.setSelectedItem(type);
  }
  public String getValue() {
    return tfValue.getText();
  }
  public void setValue(String value) {
    tfValue.setText(value);
  }
  public String getDescription() {
    return tfDescription.getText();
  }
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }
}
