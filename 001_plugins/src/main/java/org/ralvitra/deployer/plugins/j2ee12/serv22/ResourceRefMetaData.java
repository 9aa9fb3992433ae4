/*
 * Holds a resource reference's name, type, description and auth mode as plain fields. XMLWriter
 * skips a reference whose name is empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <resource-ref> of a web.xml file; res-auth is CONTAINER when authContainer is set, else SERVLET.
 */
public class ResourceRefMetaData {
   private String description, refName, resourceType;
   /**
    * Defaults to true, so a new reference is written with res-auth CONTAINER until it is set to
    * false.
    */
   private boolean authContainer = true;

   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getRefName() { return refName; }
   public void setRefName(String refName) { this.refName = refName; }
   public String getResourceType() { return resourceType; }
   public void setResourceType(String resourceType) { this.resourceType = resourceType; }
   public boolean isAuthContainer() { return authContainer; }
   public void setAuthContainer(boolean authContainer) { this.authContainer = authContainer; }
}
