package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editor of one taglib: its URI and the location of its descriptor, chosen from the options or typed.
 */
public class TaglibEditor extends EditorPanel {
   JTextField tfURI = field("Taglib URI:");
   JComboBox cbLocation = combo("Taglib Location:", true, new String[0]);

   public String getTaglibURI() { return tfURI.getText(); }
   public void setTaglibURI(String uri) { tfURI.setText(uri); }
   public String getTaglibLocation() { return get(cbLocation); }
   public void setTaglibLocation(String location) { set(cbLocation, location); }
   public void setTaglibLocationOptions(String[] options) { setOptions(cbLocation, options); }
}
