package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import javax.swing.JTextField;

/**
 * Editor for the JAR-wide settings: display name, description and icons.
 */
public class PluginEditor extends FormEditor {
  JTextField tfDisplayName = addField("Display Name:");
  JTextField tfDescription = addField("Description:");
  JTextField tfSmallIcon = addField("Small Icon:");
  JTextField tfLargeIcon = addField("Large Icon:");

  /** Shows the display name. */
  public void setDisplayName(String name) {
    tfDisplayName.setText(name);
  }

  /** Returns the display name. */
  public String getDisplayName() {
    return tfDisplayName.getText();
  }

  /** Shows the description. */
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }

  /** Returns the description. */
  public String getDescription() {
    return tfDescription.getText();
  }

  /** Shows the small icon path. */
  public void setSmallIcon(String icon) {
    tfSmallIcon.setText(icon);
  }

  /** Returns the small icon path. */
  public String getSmallIcon() {
    return tfSmallIcon.getText();
  }

  /** Shows the large icon path. */
  public void setLargeIcon(String icon) {
    tfLargeIcon.setText(icon);
  }

  /** Returns the large icon path. */
  public String getLargeIcon() {
    return tfLargeIcon.getText();
  }
}
