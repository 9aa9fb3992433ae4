package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for one security role reference: the name used in code, the role it links to and a
 * description.
 */
public class RoleRefEditor extends FormEditor {
  JTextField tfName = addField("Role Name:");
  JComboBox cbLink = addCombo("Role Link:", true);
  JTextField tfDescription = addField("Description:");

  /** Shows the referenced role name (overrides the AWT component name). */
  public void setName(String name) {
    tfName.setText(name);
  }

  /** Returns the referenced role name. */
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

  /** Sets the roles the reference may link to. */
  public void setLinkOptions(String[] roles) {
    setOptions(cbLink, roles);
  }

  /** Shows the linked role. */
  public void setLink(String link) {
    setText(cbLink, link);
  }

  /** Returns the linked role. */
  public String getLink() {
    return getText(cbLink);
  }
}
