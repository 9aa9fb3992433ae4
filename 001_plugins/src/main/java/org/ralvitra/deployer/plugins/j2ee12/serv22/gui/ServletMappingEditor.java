package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor of one servlet mapping: the servlet, chosen from the options or typed, and its URL pattern.
 */
public class ServletMappingEditor extends EditorPanel {
   JComboBox cbServlet = addCombo("Servlet:", true, new String[0]);
   JTextField tfURLPattern = addField("URL Pattern:");

   public String getServlet() { return getText(cbServlet); }
   public void setServlet(String name) { setText(cbServlet, name); }
   public void setServletOptions(String[] names) { setOptions(cbServlet, names); }
   public String getURLPattern() { return tfURLPattern.getText(); }
   public void setURLPattern(String pattern) { tfURLPattern.setText(pattern); }
}
