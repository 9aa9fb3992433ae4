/*
 * Edits the settings of a whole web application: text fields, a distributable checkbox, a text
 * area for welcome files and a combo for the login method. Each value is read and written straight
 * through its widget. Numbers and lists go through the panel helpers: the session timeout through
 * toInt and toText, and the welcome files through split and join on a newline. stopEditing has
 * nothing to flush, because no edit is held outside the widgets.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Editor of the WAR-wide settings; an empty session timeout reads as -1 (left out of web.xml).
 */
public class Servlet22Editor extends EditorPanel {
   JTextField tfDisplayName = addField("Display Name:");
   JTextField tfDescription = addField("Description:");
   JTextField tfSmallIcon = addField("Small Icon:");
   JTextField tfLargeIcon = addField("Large Icon:");
   JCheckBox cbDistributable = addCheck("Distributable");
   JTextField tfSessionTimeout = addField("Session Timeout (minutes):");
   /**
    * Field initializers run in declaration order, so the area is created between the timeout field
    * and the login combo.
    */
   JTextArea taWelcome = area("Welcome Files:");
   /**
    * Passed true, and the list starts with an empty choice, so no auth method need be picked.
    */
   JComboBox cbAuthMethod = addCombo("Login Auth Method:", true, new String[] { "", "BASIC", "DIGEST", "FORM", "CLIENT-CERT" });
   JTextField tfRealm = addField("Login Realm:");
   JTextField tfFormPage = addField("Login Form Page:");
   JTextField tfFormErrorPage = addField("Login Form Error Page:");

   public String getDisplayName() { return tfDisplayName.getText(); }
   public void setDisplayName(String name) { tfDisplayName.setText(name); }
   public String getDescription() { return tfDescription.getText(); }
   public void setDescription(String desc) { tfDescription.setText(desc); }
   public String getSmallIcon() { return tfSmallIcon.getText(); }
   public void setSmallIcon(String icon) { tfSmallIcon.setText(icon); }
   public String getLargeIcon() { return tfLargeIcon.getText(); }
   public void setLargeIcon(String icon) { tfLargeIcon.setText(icon); }
   public boolean isDistributable() { return cbDistributable.isSelected(); }
   public void setDistributable(boolean distributable) { cbDistributable.setSelected(distributable); }
   public int getSessionTimeout() { return toInt(tfSessionTimeout.getText()); }
   public void setSessionTimeout(int minutes) { tfSessionTimeout.setText(toText(minutes)); }
   /**
    * Uses the same newline separator that setWelcomePages joins with, so each line of the area
    * stands for one file.
    */
   public String[] getWelcomePages() { return split(taWelcome.getText(), "\n"); }
   public void setWelcomePages(String[] pages) { taWelcome.setText(join(pages, "\n")); }
   public String getLoginAuthMethod() { return getText(cbAuthMethod); }
   public void setLoginAuthMethod(String method) { setText(cbAuthMethod, method); }
   public String getLoginRealm() { return tfRealm.getText(); }
   public void setLoginRealm(String realm) { tfRealm.setText(realm); }
   public String getLoginFormPage() { return tfFormPage.getText(); }
   public void setLoginFormPage(String page) { tfFormPage.setText(page); }
   public String getLoginFormErrorPage() { return tfFormErrorPage.getText(); }
   public void setLoginFormErrorPage(String page) { tfFormErrorPage.setText(page); }

   /**
    * Nothing is pending here: the fields hold what was typed.
    */
   public void stopEditing() {}
}
