package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for one EJB reference: name, session or entity type, home and remote interfaces, the
 * linked bean and a description.
 */
public class EjbRefEditor extends FormEditor {
  JTextField tfName = addField("Reference Name:");
  JComboBox cbType = addCombo("Bean Type:", false);
  JComboBox cbHome = addCombo("Home Interface:", true);
  JComboBox cbRemote = addCombo("Remote Interface:", true);
  JComboBox cbLink = addCombo("EJB Link:", true);
  JTextField tfDescription = addField("Description:");

  /** Builds the form. */
  public EjbRefEditor() {
    setOptions(cbType, new String[] {"Session", "Entity"});
  }

  /** Shows the reference name (overrides the AWT component name). */
  public void setName(String name) {
    tfName.setText(name);
  }

  /** Returns the reference name. */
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

  /** Selects Session when true, else Entity. */
  public void setSessionBean(boolean session) {
    cbType.setSelectedIndex(session ? 0 : 1);
  }

  /** Returns true when Session is selected. */
  public boolean isSessionBean() {
    return cbType.getSelectedIndex() == 0;
  }

  /** Sets the home interface choices. */
  public void setHomeInterfaceOptions(String[] names) {
    setOptions(cbHome, names);
  }

  /** Shows the home interface. */
  public void setHomeInterface(String name) {
    setText(cbHome, name);
  }

  /** Returns the home interface. */
  public String getHomeInterface() {
    return getText(cbHome);
  }

  /** Sets the remote interface choices. */
  public void setRemoteInterfaceOptions(String[] names) {
    setOptions(cbRemote, names);
  }

  /** Shows the remote interface. */
  public void setRemoteInterface(String name) {
    setText(cbRemote, name);
  }

  /** Returns the remote interface. */
  public String getRemoteInterface() {
    return getText(cbRemote);
  }

  /** Sets the names of the beans the reference may link to. */
  public void setEjbLinkOptions(String[] names) {
    setOptions(cbLink, names);
  }

  /** Shows the linked bean. */
  public void setEjbLink(String link) {
    setText(cbLink, link);
  }

  /** Returns the linked bean, empty for none. */
  public String getEjbLink() {
    return getText(cbLink);
  }
}
