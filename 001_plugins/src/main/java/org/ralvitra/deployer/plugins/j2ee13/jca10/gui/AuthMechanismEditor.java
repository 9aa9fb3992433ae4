/*
 * Swing form for one authentication mechanism: a free-text description and two choice boxes, each
 * started with two fixed options. Every getter reads its component when called and every setter
 * writes it, so the form keeps no copy of the values.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.FormEditor;

/**
 * Editor for one authentication mechanism: description, type and credential interface.
 */
public class AuthMechanismEditor extends FormEditor {
  JTextField tfDescription = addField("Description:");
  /**
   * Field initializers run after the FormEditor constructor and in declaration order, so the three
   * add calls happen description, type, credential interface.
   */
  JComboBox cbAuthMechType = addCombo("Type:", true, new String[] {"BasicPassword", "Kerbv5"});
  JComboBox cbCredentialInterface = addCombo("Credential Interface:", true, new String[] {"javax.resource.spi.security.PasswordCredential",
                  "javax.resource.spi.security.GenericCredential"});

  public String getDescription() {
    return tfDescription.getText();
  }
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }
  public String getAuthMechType() {
    return getText(cbAuthMechType);
  }
  public void setAuthMechType(String type) {
    cbAuthMechType.setSelectedItem(type);
  }
  public String getCredentialInterface() {
    return getText(cbCredentialInterface);
  }
  public void setCredentialInterface(String name) {
    cbCredentialInterface.setSelectedItem(name);
  }
}
