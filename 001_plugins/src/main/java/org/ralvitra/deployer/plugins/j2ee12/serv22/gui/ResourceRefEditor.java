/*
 * Edits one resource reference through two text fields and two combo boxes. Getters and setters
 * pass values straight to and from the widgets. The combos go through the panel's getText and
 * setText helpers rather than through the widget's own methods.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor of one resource reference; the authentication is "CONTAINER" or "SERVLET".
 */
public class ResourceRefEditor extends EditorPanel {
   JTextField tfJNDIName = addField("JNDI Name:");
   /**
    * Passed true, unlike the authentication combo below. The five class names are offered as the
    * starting choices.
    */
   JComboBox cbType = addCombo("Type:", true, new String[] { "javax.sql.DataSource", "javax.jms.QueueConnectionFactory",
                                                          "javax.jms.TopicConnectionFactory", "javax.mail.Session", "java.net.URL" });
   /**
    * Passed false, and only the two values named in the class comment are offered.
    */
   JComboBox cbAuth = addCombo("Authentication:", false, new String[] { "CONTAINER", "SERVLET" });
   JTextField tfDescription = addField("Description:");

   public String getJNDIName() { return tfJNDIName.getText(); }
   public void setJNDIName(String name) { tfJNDIName.setText(name); }
   public String getType() { return getText(cbType); }
   public void setType(String type) { setText(cbType, type); }
   public String getAuthentication() { return getText(cbAuth); }
   public void setAuthentication(String auth) { setText(cbAuth, auth); }
   public String getDescription() { return tfDescription.getText(); }
   public void setDescription(String desc) { tfDescription.setText(desc); }
}
