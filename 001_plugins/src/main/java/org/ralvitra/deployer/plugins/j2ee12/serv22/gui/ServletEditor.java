/*
 * Edits one servlet entry. Name, display name, description, icons and load-on-startup are plain
 * text fields. The servlet class and JSP file are combos that start with empty choice arrays;
 * their choices are supplied later through setServletClassOptions and setJspFileOptions. The load
 * order is converted through toInt and toText.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor of one servlet: a servlet class or a JSP file, each chosen from the options or typed.
 */
public class ServletEditor extends EditorPanel {
   JTextField tfName = addField("Servlet Name:");
   JTextField tfDisplayName = addField("Display Name:");
   JTextField tfDescription = addField("Description:");
   /**
    * Starts with no choices. Any offered names must come from setServletClassOptions.
    */
   JComboBox cbServletClass = addCombo("Servlet Class:", true, new String[0]);
   /**
    * Starts empty like the class combo; its choices come from setJspFileOptions.
    */
   JComboBox cbJspFile = addCombo("or JSP File:", true, new String[0]);
   JTextField tfLoadOnStartup = addField("Load on Startup:");
   JTextField tfSmallIcon = addField("Small Icon:");
   JTextField tfLargeIcon = addField("Large Icon:");

   public String getName() { return tfName.getText(); }
   public void setName(String name) { tfName.setText(name); }
   public String getDisplayName() { return tfDisplayName.getText(); }
   public void setDisplayName(String name) { tfDisplayName.setText(name); }
   public String getDescription() { return tfDescription.getText(); }
   public void setDescription(String desc) { tfDescription.setText(desc); }
   public String getServletClass() { return getText(cbServletClass); }
   public void setServletClass(String name) { setText(cbServletClass, name); }
   public void setServletClassOptions(String[] names) { setOptions(cbServletClass, names); }
   public String getJspFile() { return getText(cbJspFile); }
   public void setJspFile(String file) { setText(cbJspFile, file); }
   public void setJspFileOptions(String[] files) { setOptions(cbJspFile, files); }
   /** Returns -1 when the field holds no number. */
   public int getLoadOnStartup() { return toInt(tfLoadOnStartup.getText()); }
   public void setLoadOnStartup(int order) { tfLoadOnStartup.setText(toText(order)); }
   public String getSmallIcon() { return tfSmallIcon.getText(); }
   public void setSmallIcon(String icon) { tfSmallIcon.setText(icon); }
   public String getLargeIcon() { return tfLargeIcon.getText(); }
   public void setLargeIcon(String icon) { tfLargeIcon.setText(icon); }
}
