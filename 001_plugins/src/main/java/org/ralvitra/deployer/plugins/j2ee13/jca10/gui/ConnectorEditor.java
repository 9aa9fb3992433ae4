package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for the resource adapter's top-level settings. The class fields offer the options set
 * on them and accept any typed name.
 */
public class ConnectorEditor extends FieldPanel {
  JTextField tfDisplayName = text("Display Name:");
  JTextField tfDescription = text("Description:");
  JTextField tfIcon = text("Icon:");
  JTextField tfVendor = text("Vendor:");
  JTextField tfSpecVersion = text("Spec Version:");
  JTextField tfEISType = text("EIS Type:");
  JTextField tfVersion = text("Version:");
  JComboBox cbManagedConnectionFactory = combo("Managed Connection Factory:", new String[0], true);
  JComboBox cbConnectionFactoryInterface = combo("Connection Factory Interface:", new String[0], true);
  JComboBox cbConnectionFactoryClass = combo("Connection Factory Class:", new String[0], true);
  JComboBox cbConnectionInterface = combo("Connection Interface:", new String[0], true);
  JComboBox cbConnectionClass = combo("Connection Class:", new String[0], true);
  JComboBox cbTransactionType = combo("Transaction Type:",
    new String[] {"no_transaction", "local_transaction", "xa_transaction"}, false);
  JCheckBox cbReauthentication = check("Supports reauthentication");

  public String getDisplayName() {
    return tfDisplayName.getText();
  }
  public void setDisplayName(String value) {
    tfDisplayName.setText(value);
  }

  public String getDescription() {
    return tfDescription.getText();
  }
  public void setDescription(String value) {
    tfDescription.setText(value);
  }

  public String getIcon() {
    return tfIcon.getText();
  }
  public void setIcon(String value) {
    tfIcon.setText(value);
  }

  public String getVendor() {
    return tfVendor.getText();
  }
  public void setVendor(String value) {
    tfVendor.setText(value);
  }

  public String getSpecVersion() {
    return tfSpecVersion.getText();
  }
  public void setSpecVersion(String value) {
    tfSpecVersion.setText(value);
  }

  public String getEISType() {
    return tfEISType.getText();
  }
  public void setEISType(String value) {
    tfEISType.setText(value);
  }

  public String getVersion() {
    return tfVersion.getText();
  }
  public void setVersion(String value) {
    tfVersion.setText(value);
  }

  public String getManagedConnectionFactory() {
    return getValue(cbManagedConnectionFactory);
  }
  public void setManagedConnectionFactory(String value) {
    cbManagedConnectionFactory.setSelectedItem(value);
  }
  public void setManagedConnectionFactoryOptions(String[] options) {
    setOptions(cbManagedConnectionFactory, options);
  }

  public String getConnectionFactoryInterface() {
    return getValue(cbConnectionFactoryInterface);
  }
  public void setConnectionFactoryInterface(String value) {
    cbConnectionFactoryInterface.setSelectedItem(value);
  }
  public void setConnectionFactoryInterfaceOptions(String[] options) {
    setOptions(cbConnectionFactoryInterface, options);
  }

  public String getConnectionFactoryClass() {
    return getValue(cbConnectionFactoryClass);
  }
  public void setConnectionFactoryClass(String value) {
    cbConnectionFactoryClass.setSelectedItem(value);
  }
  public void setConnectionFactoryClassOptions(String[] options) {
    setOptions(cbConnectionFactoryClass, options);
  }

  public String getConnectionInterface() {
    return getValue(cbConnectionInterface);
  }
  public void setConnectionInterface(String value) {
    cbConnectionInterface.setSelectedItem(value);
  }
  public void setConnectionInterfaceOptions(String[] options) {
    setOptions(cbConnectionInterface, options);
  }

  public String getConnectionClass() {
    return getValue(cbConnectionClass);
  }
  public void setConnectionClass(String value) {
    cbConnectionClass.setSelectedItem(value);
  }
  public void setConnectionClassOptions(String[] options) {
    setOptions(cbConnectionClass, options);
  }

  /** One of "no_transaction", "local_transaction" and "xa_transaction". */
  public String getTransactionType() {
    return getValue(cbTransactionType);
  }
  public void setTransactionType(String type) {
    cbTransactionType.setSelectedItem(type);
  }
  public boolean isReauthentication() {
    return cbReauthentication.isSelected();
  }
  public void setReauthentication(boolean reauth) {
    cbReauthentication.setSelected(reauth);
  }
}
