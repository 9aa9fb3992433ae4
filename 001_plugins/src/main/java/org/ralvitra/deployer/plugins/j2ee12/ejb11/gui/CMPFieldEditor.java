package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor for one CMP field: its name, chosen among the bean class's fields, and a description.
 */
public class CMPFieldEditor extends FormEditor {
  JComboBox cbField = addCombo("Field Name:", true);
  JTextField tfDescription = addField("Description:");

  /** Offers the public instance fields of the bean class; none when the class is null. */
  public void setFieldOptions(Class beanClass) {
    LinkedList names = new LinkedList();
    Field[] fields = beanClass == null ? new Field[0] : beanClass.getFields();
    for(int i = 0; i < fields.length; i++) {
      if(!Modifier.isStatic(fields[i].getModifiers())) names.add(fields[i].getName());
    }
    setOptions(cbField, (String[])names.toArray(new String[names.size()]));
  }

  /** Shows the field name. */
  public void setFieldName(String name) {
    setText(cbField, name);
  }

  /** Returns the field name. */
  public String getFieldName() {
    return getText(cbField);
  }

  /** Shows the description. */
  public void setDescription(String desc) {
    tfDescription.setText(desc);
  }

  /** Returns the description. */
  public String getDescription() {
    return tfDescription.getText();
  }
}
