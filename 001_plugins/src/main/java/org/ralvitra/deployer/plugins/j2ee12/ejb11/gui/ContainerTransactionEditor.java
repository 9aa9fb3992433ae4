package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataBean;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataMethod;

/**
 * Editor for one container transaction: a description, the transaction attribute and the methods
 * it applies to.
 */
public class ContainerTransactionEditor extends FormEditor {
  JTextField tfDescription = addField("Description:");
  JComboBox cbAttribute = addCombo("Transaction Attribute:", false);
  MethodSelector methods = new MethodSelector();

  /** Builds the form with the attributes of EJB 1.1. */
  public ContainerTransactionEditor() {
    setOptions(cbAttribute, new String[] {"NotSupported", "Supports", "Required", "RequiresNew", "Mandatory", "Never"});
    methods.setBorder(BorderFactory.createTitledBorder("Methods"));
    methods.addListSelectionListener(changes);
    addRow(null, methods, 1.0);
  }

  /** Shows the description. */
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }

  /** Returns the description. */
  public String getDescription() {
    return tfDescription.getText();
  }

  /** Selects the transaction attribute. */
  public void setTransactionAttribute(String attribute) {
    setText(cbAttribute, attribute);
  }

  /** Returns the transaction attribute. */
  public String getTransactionAttribute() {
    return getText(cbAttribute);
  }

  /** Rebuilds the method tree from the beans; call before setMethods. */
  public void setMethodOptions(MetaDataBean[] beans, ClassTranslator trans) {
    methods.setBeans(beans, trans);
  }

  /** Selects the methods. */
  public void setMethods(MetaDataMethod[] list) {
    methods.setMethods(list);
  }

  /** Returns the selected methods. */
  public MetaDataMethod[] getMethods() {
    return methods.getMethods();
  }
}
