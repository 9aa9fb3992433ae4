/*
 * Mutable holder of one servlet's text fields, its load-on-startup number and two lists, one of
 * init parameters and one of role references. The lists stay private: callers read them as fresh
 * arrays and change them only through the add and remove methods.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.ArrayList;
import java.util.List;

/**
 * One <servlet> of a web.xml file; a load-on-startup below 0 is left out.
 */
public class ServletMetaData {
   private String name, displayName, description, servletClass, jspFile, smallIcon, largeIcon;
   /**
    * Starts at -1, so a new servlet has no load-on-startup until a value of 0 or more is set.
    */
   private int loadOnStartup = -1;
   private List initParams = new ArrayList(), roleRefs = new ArrayList();

   public String getName() { return name; }
   public void setName(String name) { this.name = name; }
   public String getDisplayName() { return displayName; }
   public void setDisplayName(String displayName) { this.displayName = displayName; }
   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getServletClass() { return servletClass; }
   public void setServletClass(String servletClass) { this.servletClass = servletClass; }
   public String getJspFile() { return jspFile; }
   public void setJspFile(String jspFile) { this.jspFile = jspFile; }
   public String getSmallIcon() { return smallIcon; }
   public void setSmallIcon(String smallIcon) { this.smallIcon = smallIcon; }
   public String getLargeIcon() { return largeIcon; }
   public void setLargeIcon(String largeIcon) { this.largeIcon = largeIcon; }
   public int getLoadOnStartup() { return loadOnStartup; }
   public void setLoadOnStartup(int loadOnStartup) { this.loadOnStartup = loadOnStartup; }
   /**
    * Copies the list into a new array, in insertion order, on each call, so changing that array
    * leaves this servlet unchanged.
    */
   public ParameterMetaData[] getInitParams() { return (ParameterMetaData[])initParams.toArray(new ParameterMetaData[initParams.size()]); }
   public void addInitParam(ParameterMetaData param) { initParams.add(param); }
   /**
    * List.remove drops only the first element equal to param, so a parameter added twice is still
    * listed once.
    */
   public void removeInitParam(ParameterMetaData param) { initParams.remove(param); }
   public RoleRefMetaData[] getRoleRefs() { return (RoleRefMetaData[])roleRefs.toArray(new RoleRefMetaData[roleRefs.size()]); }
   public void addRoleRef(RoleRefMetaData ref) { roleRefs.add(ref); }
   public void removeRoleRef(RoleRefMetaData ref) { roleRefs.remove(ref); }
}
