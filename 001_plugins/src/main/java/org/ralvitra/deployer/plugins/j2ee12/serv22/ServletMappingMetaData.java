/*
 * Plain holder of a servlet name and a URL pattern; both stay null until set, and the setters
 * store any value unchecked.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <servlet-mapping> of a web.xml file.
 */
public class ServletMappingMetaData {
   private String servletName, urlPattern;

   public String getServletName() { return servletName; }
   public void setServletName(String servletName) { this.servletName = servletName; }
   public String getURLPattern() { return urlPattern; }
   public void setURLPattern(String urlPattern) { this.urlPattern = urlPattern; }
}
