package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor of one resource reference; the authentication is "CONTAINER" or "SERVLET".
 */
public class ResourceRefEditor extends EditorPanel {
   JTextField tfJNDIName = field("JNDI Name:");
   JComboBox cbType = combo("Type:", true, new String[] { "javax.sql.DataSource", "javax.jms.QueueConnectionFactory",
                                                          "javax.jms.TopicConnectionFactory", "javax.mail.Session", "java.net.URL" });
   JComboBox cbAuth = combo("Authentication:", false, new String[] { "CONTAINER", "SERVLET" });
   JTextField tfDescription = field("Description:");

   public String getJNDIName() { return tfJNDIName.getText(); }
   public void setJNDIName(String name) { tfJNDIName.setText(name); }
   public String getType() { return get(cbType); }
   public void setType(String type) { set(cbType, type); }
   public String getAuthentication() { return get(cbAuth); }
   public void setAuthentication(String auth) { set(cbAuth, auth); }
   public String getDescription() { return tfDescription.getText(); }
   public void setDescription(String desc) { tfDescription.setText(desc); }
}
