package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JTextField;

/**
 * Editor of one mapping of a file extension to a Mime type.
 */
public class MimeMappingEditor extends EditorPanel {
   JTextField tfExtension = addField("Extension:");
   JTextField tfMimeType = addField("Mime Type:");

   public String getExtension() { return tfExtension.getText(); }
   public void setExtension(String ext) { tfExtension.setText(ext); }
   public String getMimeType() { return tfMimeType.getText(); }
   public void setMimeType(String type) { tfMimeType.setText(type); }
}
