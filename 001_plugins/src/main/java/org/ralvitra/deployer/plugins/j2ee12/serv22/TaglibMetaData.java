/*
 * Plain holder of a taglib URI and the location of its descriptor; both are null until their
 * setters run.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <taglib> of a web.xml file.
 */
public class TaglibMetaData {
   private String taglibURI, location;

   public String getTaglibURI() { return taglibURI; }
   public void setTaglibURI(String taglibURI) { this.taglibURI = taglibURI; }
   public String getLocation() { return location; }
   public void setLocation(String location) { this.location = location; }
}
