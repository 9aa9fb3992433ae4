/*
 * Holds a constraint's web resource collections in insertion order, plus its auth and user-data
 * parts as plain fields. XMLWriter.writeConstraint turns these into one security-constraint
 * element.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.ArrayList;
import java.util.List;

/**
 * One <security-constraint> of a web.xml file: its web resources, auth and user data constraints.
 */
public class SecurityConstraintMetaData {
   /**
    * Each getWebResources call copies this list into a new array, so editing that array leaves the
    * constraint unchanged. removeWebResource drops the first element equal to its argument.
    */
   private List webResources = new ArrayList();
   private String authDescription, userDataDescription, userDataTransport;
   /**
    * Starts as an empty array, but setAuthRoles stores whatever array it is given, including null,
    * and getAuthRoles returns that same array.
    */
   private String[] authRoles = new String[0];

   public WebResourceMetaData[] getWebResources() { return (WebResourceMetaData[])webResources.toArray(new WebResourceMetaData[webResources.size()]); }
   public void addWebResource(WebResourceMetaData res) { webResources.add(res); }
   public void removeWebResource(WebResourceMetaData res) { webResources.remove(res); }
   public String getAuthDescription() { return authDescription; }
   public void setAuthDescription(String authDescription) { this.authDescription = authDescription; }
   public String[] getAuthRoles() { return authRoles; }
   public void setAuthRoles(String[] authRoles) { this.authRoles = authRoles; }
   public String getUserDataDescription() { return userDataDescription; }
   public void setUserDataDescription(String description) { this.userDataDescription = description; }
   public String getUserDataTransport() { return userDataTransport; }
   public void setUserDataTransport(String transport) { this.userDataTransport = transport; }
}
