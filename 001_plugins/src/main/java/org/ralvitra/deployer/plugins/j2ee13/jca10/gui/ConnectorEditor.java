/*
 * Swing form for a resource adapter's top-level settings: seven text fields, five class-name
 * choice boxes that start with no options, a transaction-type choice and a reauthentication
 * checkbox. Each getter reads its component at call time and each setter writes straight through,
 * so the form holds no copy of the values. The five class boxes get option lists only through the
 * matching set...Options methods, which pass the box and the array to the inherited setOptions.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.FormEditor;

/**
 * Editor for the resource adapter's top-level settings. The class fields offer the options set
 * on them and accept any typed name.
 */
public class ConnectorEditor extends FormEditor {
  /**
   * Fields are initialized after the FormEditor constructor and in declaration order, so the add
   * calls run top to bottom as written here; moving a declaration moves its add call.
   */
  JTextField tfDisplayName = addField("Display Name:");
  JTextField tfDescription = addField("Description:");
  JTextField tfIcon = addField("Icon:");
  JTextField tfVendor = addField("Vendor:");
  JTextField tfSpecVersion = addField("Spec Version:");
  JTextField tfEISType = addField("EIS Type:");
  JTextField tfVersion = addField("Version:");
  /**
   * Created with an empty array; setManagedConnectionFactoryOptions and its four sibling option
   * setters below are the only code here that fills these five boxes.
   */
  JComboBox cbManagedConnectionFactory = addCombo("Managed Connection Factory:", true, new String[0]);
  JComboBox cbConnectionFactoryInterface = addCombo("Connection Factory Interface:", true, new String[0]);
  JComboBox cbConnectionFactoryClass = addCombo("Connection Factory Class:", true, new String[0]);
  JComboBox cbConnectionInterface = addCombo("Connection Interface:", true, new String[0]);
  JComboBox cbConnectionClass = addCombo("Connection Class:", true, new String[0]);
  /**
   * The only choice box created with false as its second argument, and the only one with a fixed
   * list, three values long.
   */
  JComboBox cbTransactionType = addCombo("Transaction Type:", false, new String[] {"no_transaction", "local_transaction", "xa_transaction"});
  JCheckBox cbReauthentication = addCheck("Supports reauthentication");

  public String getDisplayName() {
    return tfDisplayName.getText();
  }
  public void setDisplayName(String value) {
    tfDisplayName.setText(value);
  }

  public String getDescription() {
    return tfDescription.getText();
  }
  /**
   * Passing null clears the field, since JTextComponent.setText treats null like empty text; the
   * same holds for every text setter here.
   */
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
    return getText(cbManagedConnectionFactory);
  }
  public void setManagedConnectionFactory(String value) {
    // The value is set apart from the option list. JComboBox.setSelectedItem keeps a value missing
    // from the list only when the box is editable.
    cbManagedConnectionFactory.setSelectedItem(value);
  }
  public void setManagedConnectionFactoryOptions(String[] options) {
    setOptions(cbManagedConnectionFactory, options);
  }

  public String getConnectionFactoryInterface() {
    return getText(cbConnectionFactoryInterface);
  }
  public void setConnectionFactoryInterface(String value) {
    cbConnectionFactoryInterface.setSelectedItem(value);
  }
  public void setConnectionFactoryInterfaceOptions(String[] options) {
    setOptions(cbConnectionFactoryInterface, options);
  }

  public String getConnectionFactoryClass() {
    return getText(cbConnectionFactoryClass);
  }
  public void setConnectionFactoryClass(String value) {
    cbConnectionFactoryClass.setSelectedItem(value);
  }
  public void setConnectionFactoryClassOptions(String[] options) {
    setOptions(cbConnectionFactoryClass, options);
  }

  public String getConnectionInterface() {
    return getText(cbConnectionInterface);
  }
  public void setConnectionInterface(String value) {
    cbConnectionInterface.setSelectedItem(value);
  }
  public void setConnectionInterfaceOptions(String[] options) {
    setOptions(cbConnectionInterface, options);
  }

  public String getConnectionClass() {
    return getText(cbConnectionClass);
  }
  public void setConnectionClass(String value) {
    cbConnectionClass.setSelectedItem(value);
  }
  public void setConnectionClassOptions(String[] options) {
    setOptions(cbConnectionClass, options);
  }

  /** One of "no_transaction", "local_transaction" and "xa_transaction". */
  public String getTransactionType() {
    return getText(cbTransactionType);
  }
  public void setTransactionType(String type) {
    cbTransactionType.setSelectedItem(type);
  }
  public boolean isReauthentication() {
    return cbReauthentication.isSelected();
  }
  /**
   * Sets the state without a click. Swing still notifies the checkbox's item listeners when the
   * state changes.
   */
  public void setReauthentication(boolean reauth) {
    cbReauthentication.setSelected(reauth);
  }
}
