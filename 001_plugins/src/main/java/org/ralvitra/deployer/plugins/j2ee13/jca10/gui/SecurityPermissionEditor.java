/*
 * Swing form for one security permission with two text fields, the permission spec declared first
 * and the description second, each read and written directly by its getter and setter.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JTextField;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.FormEditor;

/**
 * Editor for one security permission: description and permission spec.
 */
public class SecurityPermissionEditor extends FormEditor {
  JTextField tfPermissionSpec = addField("Permission:");
  JTextField tfDescription = addField("Description:");

  public String getPermissionSpec() {
    return tfPermissionSpec.getText();
  }
  public void setPermissionSpec(String spec) {
    tfPermissionSpec.setText(spec);
  }
  public String getDescription() {
    return tfDescription.getText();
  }
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }
}
