package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for one authentication mechanism: description, type and credential interface.
 */
public class AuthMechanismEditor extends FieldPanel {
  JTextField tfDescription = text("Description:");
  JComboBox cbAuthMechType = combo("Type:", new String[] {"BasicPassword", "Kerbv5"}, true);
  JComboBox cbCredentialInterface = combo("Credential Interface:",
    new String[] {"javax.resource.spi.security.PasswordCredential",
                  "javax.resource.spi.security.GenericCredential"}, true);

  public String getDescription() {
    return tfDescription.getText();
  }
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }
  public String getAuthMechType() {
    return getValue(cbAuthMechType);
  }
  public void setAuthMechType(String type) {
    cbAuthMechType.setSelectedItem(type);
  }
  public String getCredentialInterface() {
    return getValue(cbCredentialInterface);
  }
  public void setCredentialInterface(String name) {
    cbCredentialInterface.setSelectedItem(name);
  }
}
