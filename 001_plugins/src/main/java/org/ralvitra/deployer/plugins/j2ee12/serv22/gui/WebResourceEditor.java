package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Editor of one web resource: its name, URL patterns (one a line) and HTTP methods (none means all).
 */
public class WebResourceEditor extends EditorPanel {
   JTextField tfName = addField("Resource Name:");
   JTextField tfDescription = addField("Description:");
   JTextArea taPatterns = area("URL Patterns:");
   JTextField tfMethods = addField("HTTP Methods:");

   public WebResourceEditor() {
      tfMethods.setToolTipText("Separated by spaces, e.g. GET POST; none means all methods");
   }

   public String getName() { return tfName.getText(); }
   public void setName(String name) { tfName.setText(name); }
   public String getDescription() { return tfDescription.getText(); }
   public void setDescription(String desc) { tfDescription.setText(desc); }
   public Set getUrlPatterns() { return new LinkedHashSet(Arrays.asList(split(taPatterns.getText(), "\n"))); }
   public void setUrlPatterns(Set patterns) { taPatterns.setText(join(new TreeSet(patterns).toArray(), "\n")); }
   public Set getHttpMethods() { return new LinkedHashSet(Arrays.asList(split(tfMethods.getText(), " ,"))); }
   public void setHttpMethods(Set methods) { tfMethods.setText(join(new TreeSet(methods).toArray(), " ")); }

   /**
    * Nothing is pending here: the fields hold what was typed.
    */
   public void stopEditing() {}
}
