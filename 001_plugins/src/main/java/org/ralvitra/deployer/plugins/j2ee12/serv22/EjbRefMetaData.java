/*
 * Holds the fields of one EJB reference as plain strings.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <ejb-ref> of a web.xml file; the ref type is "Session" or "Entity".
 */
public class EjbRefMetaData {
   /**
    * refType starts as "Session" and every other field as null; the setters store any string
    * unchecked, so keeping refType to "Session" or "Entity" rests on callers.
    */
   private String description, refName, refType = "Session", homeInterfaceName, remoteInterfaceName, ejbLink;

   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getRefName() { return refName; }
   public void setRefName(String refName) { this.refName = refName; }
   /**
    * Returns "Session" until setRefType is called.
    */
   public String getRefType() { return refType; }
   public void setRefType(String refType) { this.refType = refType; }
   public String getHomeInterfaceName() { return homeInterfaceName; }
   public void setHomeInterfaceName(String name) { this.homeInterfaceName = name; }
   public String getRemoteInterfaceName() { return remoteInterfaceName; }
   public void setRemoteInterfaceName(String name) { this.remoteInterfaceName = name; }
   public String getEjbLink() { return ejbLink; }
   public void setEjbLink(String ejbLink) { this.ejbLink = ejbLink; }
}
