/*
 * Swing form for a resource adapter's license: a description field and a required checkbox, each
 * read and written straight through its getter and setter, with no stored copy.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.FormEditor;

/**
 * Editor for the license: description and whether a license is required.
 */
public class LicenseEditor extends FormEditor {
  JTextField tfDescription = addField("Description:");
  JCheckBox cbRequired = addCheck("License required");

  public String getDescription() {
    return tfDescription.getText();
  }
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }
  public boolean isRequired() {
    return cbRequired.isSelected();
  }
  public void setRequired(boolean required) {
    cbRequired.setSelected(required);
  }
}
