package org.ralvitra.deployer.plugins.j2ee13.jca10.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base of the connector editors: one labelled row per field, in the order the subclass declares
 * its fields. isModified reports any change since the last clearModified.
 */
public abstract class FieldPanel extends JComponent {
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private Changes changes = new Changes();
  private boolean modified = false;
  private int rows = 0;

  public FieldPanel() {
    this.setLayout(gridBagLayout1);
  }

  protected JTextField text(String label) {
    JTextField field = new JTextField();
    field.getDocument().addDocumentListener(changes);
    row(label, field);
    return field;
  }

  protected JComboBox combo(String label, String[] options, boolean editable) {
    JComboBox box = new JComboBox(options);
    box.setEditable(editable);
    box.addActionListener(changes);
    row(label, box);
    return box;
  }

  protected JCheckBox check(String label) {
    JCheckBox box = new JCheckBox(label);
    box.addItemListener(changes);
    row("", box);
    return box;
  }

  private void row(String label, JComponent field) {
    this.add(new JLabel(label), new GridBagConstraints(0, rows, 1, 1, 0.0, 0.0
      ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(field, new GridBagConstraints(1, rows++, 1, 1, 1.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
  }

  static void setOptions(JComboBox box, String[] options) {
    box.setModel(new DefaultComboBoxModel(options));
  }

  static String getValue(JComboBox box) {
    return (String) box.getSelectedItem();
  }

  public void clearModified() {
    this.modified = false;
  }

  public boolean isModified() {
    return modified;
  }

  private class Changes implements DocumentListener, ActionListener, ItemListener {
    public void insertUpdate(DocumentEvent e) {
      modified = true;
    }
    public void removeUpdate(DocumentEvent e) {
      modified = true;
    }
    public void changedUpdate(DocumentEvent e) {
      modified = true;
    }
    public void actionPerformed(ActionEvent e) {
      modified = true;
    }
    public void itemStateChanged(ItemEvent e) {
      modified = true;
    }
  }
}
