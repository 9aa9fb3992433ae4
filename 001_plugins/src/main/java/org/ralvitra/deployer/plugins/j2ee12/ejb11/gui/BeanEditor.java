package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for one enterprise bean: names, icons, classes, and the session or entity settings that
 * the chosen bean class enables. One instance is reused for every bean.
 */
public class BeanEditor extends FormEditor {

  /** Hook run by the editor's Apply button. */
  public interface SaveListener {
    /** Saves the edited values. */
    void save();
  }

  JTextField tfEJBName = addField("EJB Name:");
  JTextField tfDisplayName = addField("Display Name:");
  JTextField tfDescription = addField("Description:");
  JTextField tfSmallIcon = addField("Small Icon:");
  JTextField tfLargeIcon = addField("Large Icon:");
  JComboBox cbBeanClass = addCombo("Bean Class:", true);
  JComboBox cbHome = addCombo("Home Interface:", true);
  JComboBox cbRemote = addCombo("Remote Interface:", true);
  JCheckBox cbStateless = addCheck("Stateless session bean");
  JCheckBox cbContainerTransaction = addCheck("Container-managed transactions");
  JCheckBox cbContainerPersistence = addCheck("Container-managed persistence");
  JCheckBox cbReentrant = addCheck("Reentrant");
  JComboBox cbPKClass = addCombo("Primary Key Class:", true);
  JComboBox cbPKField = addCombo("Primary Key Field:", true);
  JButton btApply = new JButton("Apply");
  private ClassTranslator translator;
  private SaveListener saveListener;

  /** Builds the form; the session and entity settings follow the bean class. */
  public BeanEditor() {
    addRow(null, btApply, 0.0);
    btApply.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(saveListener != null) {
          saveListener.save();
          firePropertyChange("saved", false, true);
        }
      }
    });
    cbBeanClass.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateKind();
      }
    });
    updateKind();
  }

  /** Enables the settings of the bean class's kind: session, entity, or none. */
  void updateKind() {
    Class cls = null;
    try {
      cls = translator.getClass(getBeanClass());
    } catch(Exception e) {
      // no class: neither kind is enabled
    }
    boolean session = isA(cls, "javax.ejb.SessionBean"), entity = isA(cls, "javax.ejb.EntityBean");
    cbStateless.setEnabled(session);
    cbContainerTransaction.setEnabled(session);
    cbContainerPersistence.setEnabled(entity);
    cbReentrant.setEnabled(entity);
    cbPKClass.setEnabled(entity);
    cbPKField.setEnabled(entity);
  }

  /** Returns true when the class is assignable to the named type. */
  private static boolean isA(Class cls, String type) {
    try {
      return cls != null && Class.forName(type).isAssignableFrom(cls);
    } catch(ClassNotFoundException e) {
      return false;
    }
  }

  /** Sets the translator that loads the bean class named in the form. */
  public void setClassTranslator(ClassTranslator translator) {
    this.translator = translator;
    updateKind();
  }

  /** Sets the hook run by the Apply button, after which the editor fires the property "saved". */
  public void setSaveListener(SaveListener listener) {
    this.saveListener = listener;
  }

  /** Ends editing; the editor stays ready for the next bean. */
  public void close() {
    stopEditing();
  }

  /** Shows the EJB name. */
  public void setEJBName(String name) {
    tfEJBName.setText(name);
  }

  /** Returns the EJB name. */
  public String getEJBName() {
    return tfEJBName.getText();
  }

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

  /** Sets the bean class choices. */
  public void setBeanClassOptions(String[] names) {
    setOptions(cbBeanClass, names);
  }

  /** Shows the bean class. */
  public void setBeanClass(String name) {
    setText(cbBeanClass, name);
    updateKind();
  }

  /** Returns the bean class. */
  public String getBeanClass() {
    return getText(cbBeanClass);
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

  /** Checks the stateless box. */
  public void setStatelessSession(boolean stateless) {
    cbStateless.setSelected(stateless);
  }

  /** Returns true for a stateless session bean. */
  public boolean isStatelessSession() {
    return cbStateless.isSelected();
  }

  /** Checks the container-managed transactions box. */
  public void setContainerTransaction(boolean container) {
    cbContainerTransaction.setSelected(container);
  }

  /** Returns true for container-managed transactions. */
  public boolean isContainerTransaction() {
    return cbContainerTransaction.isSelected();
  }

  /** Checks the container-managed persistence box. */
  public void setContainerPersistence(boolean container) {
    cbContainerPersistence.setSelected(container);
  }

  /** Returns true for container-managed persistence. */
  public boolean isContainerPersistence() {
    return cbContainerPersistence.isSelected();
  }

  /** Checks the reentrant box. */
  public void setReentrant(boolean reentrant) {
    cbReentrant.setSelected(reentrant);
  }

  /** Returns true for a reentrant entity bean. */
  public boolean isReentrant() {
    return cbReentrant.isSelected();
  }

  /** Sets the primary key class choices. */
  public void setPKClassOptions(String[] names) {
    setOptions(cbPKClass, names);
  }

  /** Shows the primary key class. */
  public void setPKClass(String name) {
    setText(cbPKClass, name);
  }

  /** Returns the primary key class. */
  public String getPKClass() {
    return getText(cbPKClass);
  }

  /** Sets the primary key field choices: the CMP fields. */
  public void setPKFieldOptions(String[] names) {
    setOptions(cbPKField, names);
  }

  /** Shows the primary key field. */
  public void setPKField(String name) {
    setText(cbPKField, name);
  }

  /** Returns the primary key field. */
  public String getPKField() {
    return getText(cbPKField);
  }
}
