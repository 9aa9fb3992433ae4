package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * Base of the form editors of every plug-in: labelled rows in a grid, and a modified flag set
 * by any change.
 */
public abstract class FormEditor extends JComponent {
  private boolean modified = false;
  private int rows = 0;
  private ArrayList combos = new ArrayList();

  /** Marks the form modified on any text or choice change. */
  protected class Changes implements DocumentListener, ItemListener, ListSelectionListener {
    public void insertUpdate(DocumentEvent e) { modified = true; }
    public void removeUpdate(DocumentEvent e) { modified = true; }
    public void changedUpdate(DocumentEvent e) { modified = true; }
    public void itemStateChanged(ItemEvent e) { modified = true; }
    public void valueChanged(ListSelectionEvent e) { modified = true; }
  }

  /** Listens to the form's components and sets the modified flag. */
  protected Changes changes = new Changes();

  /** Creates an empty form. */
  protected FormEditor() {
    setLayout(new GridBagLayout());
  }

  /** Adds a row of a label and a component; the last row given weight takes the extra space. */
  protected JComponent addRow(String label, JComponent c, double weighty) {
    if(label != null) {
      add(new JLabel(label), new GridBagConstraints(0, rows, 1, 1, 0.0, 0.0,
          GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    }
    add(c, new GridBagConstraints(label == null ? 0 : 1, rows++, label == null ? 2 : 1, 1, 1.0, weighty,
        GridBagConstraints.NORTHWEST, weighty > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    return c;
  }

  /** Adds a labelled text field. */
  protected JTextField addField(String label) {
    JTextField tf = new JTextField();
    tf.getDocument().addDocumentListener(changes);
    addRow(label, tf, 0.0);
    return tf;
  }

  /** Adds a labelled combo box, editable or not. */
  protected JComboBox addCombo(String label, boolean editable) {
    JComboBox box = new JComboBox();
    box.setEditable(editable);
    box.addItemListener(changes);
    if(editable) {
      ((JTextComponent)box.getEditor().getEditorComponent()).getDocument().addDocumentListener(changes);
    }
    combos.add(box);
    addRow(label, box, 0.0);
    return box;
  }

  /** Adds a labelled combo box, editable or not, with its choices. */
  protected JComboBox addCombo(String label, boolean editable, String[] options) {
    JComboBox box = addCombo(label, editable);
    setOptions(box, options);
    return box;
  }

  /** Adds a check box. */
  protected JCheckBox addCheck(String text) {
    JCheckBox cb = new JCheckBox(text);
    cb.addItemListener(changes);
    addRow(null, cb, 0.0);
    return cb;
  }

  /** Clears the modified flag, after loading values or saving. */
  public void clearModified() {
    modified = false;
  }

  /** Returns true when a value changed since the last clearModified. */
  public boolean isModified() {
    return modified;
  }

  /** Commits the text typed in the editable combo boxes. */
  public void stopEditing() {
    for(int i = 0; i < combos.size(); i++) {
      JComboBox box = (JComboBox)combos.get(i);
      if(box.isEditable()) box.setSelectedItem(box.getEditor().getItem());
    }
  }

  /** Replaces the choices of a combo box (none for null), keeping its current value. */
  protected static void setOptions(JComboBox box, String[] options) {
    String value = getText(box);
    box.removeAllItems();
    for(int i = 0; options != null && i < options.length; i++) box.addItem(options[i]);
    setText(box, value);
  }

  /** Shows a value in a combo box, null as empty. */
  protected static void setText(JComboBox box, String value) {
    if(value == null) value = "";
    if(box.isEditable()) box.getEditor().setItem(value);
    box.setSelectedItem(value);
  }

  /** Returns the value of a combo box, empty when none. */
  protected static String getText(JComboBox box) {
    Object o = box.isEditable() ? box.getEditor().getItem() : box.getSelectedItem();
    return o == null ? "" : o.toString();
  }
}
