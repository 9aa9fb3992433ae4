package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Base of the serv22 editors: a form of labelled rows. isModified reports any change since the last
 * clearModified; loading values counts as a change, so callers clear after loading.
 */
public class EditorPanel extends JPanel implements DocumentListener, ActionListener, ListSelectionListener {
   private boolean modified = false;
   private int rows = 0;

   public EditorPanel() {
      super(new GridBagLayout());
   }

   public void clearModified() { modified = false; }
   public boolean isModified() { return modified; }

   public void insertUpdate(DocumentEvent e) { modified = true; }
   public void removeUpdate(DocumentEvent e) { modified = true; }
   public void changedUpdate(DocumentEvent e) { modified = true; }
   public void actionPerformed(ActionEvent e) { modified = true; }
   public void valueChanged(ListSelectionEvent e) { modified = true; }

   /**
    * Adds a row with the label (if any) on the left; a weighty above 0 lets the row grow.
    */
   protected JComponent row(String label, JComponent c, double weighty) {
      if (label != null) {
         add(new JLabel(label), new GridBagConstraints(0, rows, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 4), 0, 0));
      }
      add(c, new GridBagConstraints(1, rows++, 1, 1, 1.0, weighty, GridBagConstraints.CENTER
                    ,weighty > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
      return c;
   }

   protected JTextField field(String label) {
      JTextField f = new JTextField();
      f.getDocument().addDocumentListener(this);
      row(label, f, 0.0);
      return f;
   }

   /**
    * Adds a text area for a list, one item a line.
    */
   protected JTextArea area(String label) {
      JTextArea a = new JTextArea(4, 20);
      a.getDocument().addDocumentListener(this);
      row(label, new JScrollPane(a), 1.0);
      return a;
   }

   protected JCheckBox check(String label) {
      JCheckBox c = new JCheckBox(label);
      c.addActionListener(this);
      row(null, c, 0.0);
      return c;
   }

   /**
    * Adds a combo box; an editable one also takes typed text.
    */
   protected JComboBox combo(String label, boolean editable, String[] options) {
      JComboBox c = new JComboBox(options);
      c.setEditable(editable);
      c.addActionListener(this);
      if (editable) {
         editorField(c).getDocument().addDocumentListener(this);
      }
      row(label, c, 0.0);
      return c;
   }

   private static JTextField editorField(JComboBox c) {
      return (JTextField)c.getEditor().getEditorComponent();
   }

   /**
    * Returns the text or selection of the combo box, "" for none.
    */
   protected static String get(JComboBox c) {
      Object o = c.isEditable() ? editorField(c).getText() : c.getSelectedItem();
      return (o == null) ? "" : o.toString();
   }

   protected static void set(JComboBox c, String value) {
      c.setSelectedItem(value == null ? "" : value);
   }

   /**
    * Replaces the options of the combo box, keeping its current text.
    */
   protected static void setOptions(JComboBox c, String[] options) {
      String value = get(c);
      c.setModel(new DefaultComboBoxModel(options == null ? new String[0] : options));
      set(c, value);
   }

   /**
    * Splits the text at the delimiters into trimmed, non-empty items.
    */
   protected static String[] split(String text, String delims) {
      ArrayList list = new ArrayList();
      for (StringTokenizer st = new StringTokenizer(text, delims); st.hasMoreTokens(); ) {
         String s = st.nextToken().trim();
         if (s.length() > 0) {
            list.add(s);
         }
      }
      return (String[])list.toArray(new String[list.size()]);
   }

   protected static String join(Object[] items, String separator) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; items != null && i < items.length; i++) {
         sb.append(i > 0 ? separator : "").append(items[i]);
      }
      return sb.toString();
   }

   /**
    * Returns the number in the text, or -1 when it holds none.
    */
   protected static int toInt(String text) {
      try {
         return Integer.parseInt(text.trim());
      } catch (NumberFormatException e) {
         return -1;
      }
   }

   protected static String toText(int value) {
      return (value < 0) ? "" : String.valueOf(value);
   }
}
