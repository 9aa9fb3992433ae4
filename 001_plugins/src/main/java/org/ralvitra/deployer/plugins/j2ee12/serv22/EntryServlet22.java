package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * The main config entry of a WAR: the web.xml as a whole. It has no parent category.
 */
public class EntryServlet22 extends BaseEntry {
   public EntryServlet22(Servlet22MetaData data) {
      super(data, null);
   }

   public String toString() { return label(((Servlet22MetaData)data).getDisplayName(), "Web App Configuration"); }
}
