/*
 * Ties the Servlet 2.2 metadata, its editor categories and the XML writer into one plugin.
 * getMetaDataInstance creates the empty Servlet22MetaData that the other methods later receive.
 * getCategories and getMainConfigEntry wrap that object for editing, and writeXML turns it into a
 * web.xml tree and returns any warnings.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.ClassDescriptor;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.FileDescriptor;
import org.ralvitra.deployer.plugins.MetaData;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.ToolBarCommand;
import org.w3c.dom.Document;

/**
 * Plugin for the web.xml descriptor of a WAR (Servlet 2.2). The metadata handed to it must be a
 * Servlet22MetaData from getMetaDataInstance.
 */
public class Servlet22Plugin extends Plugin {
   public String getName() {
      return "Servlet 2.2";
   }

   public MetaData getMetaDataInstance() {
      return new Servlet22MetaData();
   }

   /**
    * Returns new categories, in the order of the web.xml tree, on every call.
    */
   public Category[] getCategories(MetaData data) {
      // A MetaData of any other class makes this cast throw ClassCastException.
      Servlet22MetaData web = (Servlet22MetaData)data;
      // Eleven categories are built, all sharing the one metadata object, so a change made through
      // any of them is seen by the others and by writeXML.
      return new Category[] { new CategoryContextParam(this, web), new CategoryServlet(this, web),
                              new CategoryServletMapping(this, web), new CategoryMimeMapping(this, web),
                              new CategoryErrorPage(this, web), new CategoryTaglib(this, web),
                              new CategoryEnvEntry(this, web), new CategoryEjbRef(this, web),
                              new CategoryResourceRef(this, web), new CategorySecurityRole(this, web),
                              new CategorySecurityConstraint(this, web) };
   }

   public Entry getMainConfigEntry(MetaData data) {
      return new EntryServlet22((Servlet22MetaData)data);
   }

   public EditAction getMainConfigAction() {
      return new ActionServlet22Edit(this);
   }

   public String getXMLFileName() {
      return "web.xml";
   }

   public String[] writeXML(MetaData data, Document doc) {
      // A new writer is created on each call, so warnings from an earlier write don't carry over.
      // save must run before getWarnings, or the warning list is empty.
      XMLWriter w = new XMLWriter(doc, (Servlet22MetaData)data);
      w.save();
      return w.getWarnings();
   }

   public ClassDescriptor[] getInterestingClasses() {
      return new ClassDescriptor[] { new ClassDescriptor(ActionServletEdit.classForName("javax.servlet.Servlet"), "Servlets", true) };
   }

   /**
    * This method and getToolBarCommands return empty arrays, not null.
    */
   public FileDescriptor[] getInterestingFiles() {
      return new FileDescriptor[0];
   }

   public ToolBarCommand[] getToolBarCommands(Category[] cats) {
      return new ToolBarCommand[0];
   }
}
