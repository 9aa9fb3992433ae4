package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JTextField;

/**
 * Editor of one error page: an HTTP error code or an exception type, and the page shown for it.
 */
public class ErrorPageEditor extends EditorPanel {
   JTextField tfErrorCode = addField("Error Code:");
   JTextField tfException = addField("or Exception Type:");
   JTextField tfLocation = addField("Location:");

   public String getErrorCode() { return tfErrorCode.getText(); }
   public void setErrorCode(String code) { tfErrorCode.setText(code); }
   public String getException() { return tfException.getText(); }
   public void setException(String type) { tfException.setText(type); }
   public String getErrorLocation() { return tfLocation.getText(); }
   public void setErrorLocation(String location) { tfLocation.setText(location); }
}
