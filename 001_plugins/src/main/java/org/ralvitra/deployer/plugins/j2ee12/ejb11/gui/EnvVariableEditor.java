package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for one environment entry: name, type, value and description.
 */
public class EnvVariableEditor extends FormEditor {
  JTextField tfName = addField("Name:");
  JComboBox cbType = addCombo("Type:", true);
  JTextField tfValue = addField("Value:");
  JTextField tfDescription = addField("Description:");

  /** Builds the form with the env-entry types the DTD allows. */
  public EnvVariableEditor() {
    setOptions(cbType, new String[] {"java.lang.String", "java.lang.Boolean", "java.lang.Byte",
        "java.lang.Short", "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double"});
  }

  /** Shows the entry name (overrides the AWT component name). */
  public void setName(String name) {
    tfName.setText(name);
  }

  /** Returns the entry name. */
  public String getName() {
    return tfName.getText();
  }

  /** Selects the type, java.lang.String when none. */
  public void setType(String type) {
    setText(cbType, type == null || type.equals("") ? "java.lang.String" : type);
  }

  /** Returns the type. */
  public String getType() {
    return getText(cbType);
  }

  /** Shows the value. */
  public void setValue(String value) {
    tfValue.setText(value);
  }

  /** Returns the value. */
  public String getValue() {
    return tfValue.getText();
  }

  /** Shows the description. */
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }

  /** Returns the description. */
  public String getDescription() {
    return tfDescription.getText();
  }
}
