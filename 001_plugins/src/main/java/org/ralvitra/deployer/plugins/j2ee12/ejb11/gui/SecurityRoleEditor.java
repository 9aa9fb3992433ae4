package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import javax.swing.JTextField;

/**
 * Editor for one security role: its name and description.
 */
public class SecurityRoleEditor extends FormEditor {
  JTextField tfName = addField("Role Name:");
  JTextField tfDescription = addField("Description:");

  /** Shows the role name (overrides the AWT component name). */
  public void setName(String name) {
    tfName.setText(name);
  }

  /** Returns the role name. */
  public String getName() {
    return tfName.getText();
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
