/*
 * Edits one parameter through three text fields. Each getter reads its field and each setter
 * writes it directly, so the panel keeps no separate copy of the values.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JTextField;

/**
 * Editor of one context or init parameter: name, value and description.
 */
public class ParameterEditor extends EditorPanel {
   JTextField tfName = addField("Name:");
   JTextField tfValue = addField("Value:");
   JTextField tfDescription = addField("Description:");

   public String getName() { return tfName.getText(); }
   public void setName(String name) { tfName.setText(name); }
   public String getValue() { return tfValue.getText(); }
   public void setValue(String value) { tfValue.setText(value); }
   public String getDescription() { return tfDescription.getText(); }
   public void setDescription(String desc) { tfDescription.setText(desc); }
}
