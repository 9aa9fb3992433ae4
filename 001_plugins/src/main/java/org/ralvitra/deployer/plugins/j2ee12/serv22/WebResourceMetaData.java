/*
 * Holds one web resource's name and description, and its URL patterns and HTTP methods as string
 * arrays that start empty rather than null.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.Collection;

/**
 * One <web-resource-collection> of a security constraint: its URL patterns and HTTP methods.
 */
public class WebResourceMetaData {
   private String resourceName, description;
   private String[] urlPatterns = new String[0], httpMethods = new String[0];

   public String getResourceName() { return resourceName; }
   public void setResourceName(String resourceName) { this.resourceName = resourceName; }
   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   /**
    * Returns the stored array itself, not a copy, so a caller that changes it changes this
    * resource.
    */
   public String[] getUrlPatterns() { return urlPatterns; }
   /**
    * Copies the collection into a new array in its iteration order; the collection must not be
    * null.
    */
   public void setUrlPatterns(Collection patterns) { urlPatterns = (String[])patterns.toArray(new String[patterns.size()]); }
   public String[] getHttpMethods() { return httpMethods; }
   public void setHttpMethods(Collection methods) { httpMethods = (String[])methods.toArray(new String[methods.size()]); }
}
