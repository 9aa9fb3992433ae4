package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.FormEditor;

/**
 * Base of the serv22 editors: the shared form, plus text areas for lists and the conversions they
 * need. isModified reports any change since the last clearModified; loading values counts as a
 * change, so callers clear after loading.
 */
public abstract class EditorPanel extends FormEditor {

   /**
    * Adds a text area for a list, one item a line.
    */
   protected JTextArea area(String label) {
      JTextArea a = new JTextArea(4, 20);
      a.getDocument().addDocumentListener(changes);
      addRow(label, new JScrollPane(a), 1.0);
      return a;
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
