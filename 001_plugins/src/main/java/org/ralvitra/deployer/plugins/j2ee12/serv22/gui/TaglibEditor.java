package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor of one taglib: its URI and the location of its descriptor, chosen from the options or typed.
 */
public class TaglibEditor extends EditorPanel {
   JTextField tfURI = addField("Taglib URI:");
   JComboBox cbLocation = addCombo("Taglib Location:", true, new String[0]);

   public String getTaglibURI() { return tfURI.getText(); }
   public void setTaglibURI(String uri) { tfURI.setText(uri); }
   public String getTaglibLocation() { return getText(cbLocation); }
   public void setTaglibLocation(String location) { setText(cbLocation, location); }
   public void setTaglibLocationOptions(String[] options) { setOptions(cbLocation, options); }
}
