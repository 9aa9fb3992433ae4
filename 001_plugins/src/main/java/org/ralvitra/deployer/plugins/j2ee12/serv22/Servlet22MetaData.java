/*
 * Holds every value of one web.xml: string and flag fields for the top-level and login settings,
 * and one ordered list per repeated element. Editors change it through the setters and the
 * add/remove pairs, and XMLWriter.save reads it back only through the getters, writing each list
 * in insertion order. Each list getter copies its list into a new array, so a caller can keep
 * looping over its result while entries are added or removed.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.ArrayList;
import java.util.List;

import org.ralvitra.deployer.plugins.MetaData;

/**
 * The whole web.xml of a WAR. Each add method appends at the end; a session timeout below 0 is left out.
 */
public class Servlet22MetaData implements MetaData {
   private String description, displayName, smallIcon, largeIcon;
   /**
    * These four values feed one login-config element. XMLWriter leaves it out only when all four
    * are empty, and adds form-login-config when either form page is set.
    */
   private String loginAuthMethod, loginRealmName, loginFormPage, loginFormErrorPage;
   /**
    * When true, XMLWriter writes an empty distributable element; when false it writes nothing.
    */
   private boolean distributable;
   /**
    * -1 stands for no session-config. Any value of 0 or more is written, so 30 becomes
    * session-timeout 30, and 0 is written as well.
    */
   private int sessionTimeout = -1;
   /**
    * Every list starts empty and non-null, so the getters never return null and the writer's loops
    * run zero times on a fresh object.
    */
   private List welcomeFiles = new ArrayList(), contextParams = new ArrayList(), servlets = new ArrayList();
   private List servletMappings = new ArrayList(), mimeMappings = new ArrayList(), errorPages = new ArrayList();
   private List taglibs = new ArrayList(), resourceRefs = new ArrayList(), securityConstraints = new ArrayList();
   private List securityRoles = new ArrayList(), envEntries = new ArrayList(), ejbRefs = new ArrayList();

   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getDisplayName() { return displayName; }
   public void setDisplayName(String displayName) { this.displayName = displayName; }
   public String getSmallIcon() { return smallIcon; }
   public void setSmallIcon(String smallIcon) { this.smallIcon = smallIcon; }
   public String getLargeIcon() { return largeIcon; }
   public void setLargeIcon(String largeIcon) { this.largeIcon = largeIcon; }
   public boolean isDistributable() { return distributable; }
   public void setDistributable(boolean distributable) { this.distributable = distributable; }
   public int getSessionTimeout() { return sessionTimeout; }
   public void setSessionTimeout(int sessionTimeout) { this.sessionTimeout = sessionTimeout; }
   public String getLoginAuthMethod() { return loginAuthMethod; }
   public void setLoginAuthMethod(String method) { this.loginAuthMethod = method; }
   public String getLoginRealmName() { return loginRealmName; }
   public void setLoginRealmName(String name) { this.loginRealmName = name; }
   public String getLoginFormPage() { return loginFormPage; }
   public void setLoginFormPage(String page) { this.loginFormPage = page; }
   public String getLoginFormErrorPage() { return loginFormErrorPage; }
   public void setLoginFormErrorPage(String page) { this.loginFormErrorPage = page; }

   /**
    * Returns a new array. Items may be empty strings, which XMLWriter skips when it builds the
    * welcome-file-list.
    */
   public String[] getWelcomeFiles() { return (String[])welcomeFiles.toArray(new String[welcomeFiles.size()]); }
   /**
    * Stores the given list itself rather than a copy, so later changes to it show up in
    * getWelcomeFiles. It must hold only Strings, or toArray in getWelcomeFiles throws
    * ArrayStoreException.
    */
   public void setWelcomeFiles(List files) { welcomeFiles = files; }

   public ParameterMetaData[] getContextParams() { return (ParameterMetaData[])contextParams.toArray(new ParameterMetaData[contextParams.size()]); }
   /**
    * Appends, so context-params are written in the order they were added; duplicates are kept.
    */
   public void addContextParam(ParameterMetaData param) { contextParams.add(param); }
   /**
    * List.remove drops only the first element equal to its argument. The metadata classes shown
    * don't override equals, so this matches the same object, not merely one with equal fields.
    */
   public void removeContextParam(ParameterMetaData param) { contextParams.remove(param); }
   public ServletMetaData[] getServlets() { return (ServletMetaData[])servlets.toArray(new ServletMetaData[servlets.size()]); }
   public void addServlet(ServletMetaData servlet) { servlets.add(servlet); }
   public void removeServlet(ServletMetaData servlet) { servlets.remove(servlet); }
   public ServletMappingMetaData[] getServletMappings() { return (ServletMappingMetaData[])servletMappings.toArray(new ServletMappingMetaData[servletMappings.size()]); }
   public void addServletMapping(ServletMappingMetaData mapping) { servletMappings.add(mapping); }
   public void removeServletMapping(ServletMappingMetaData mapping) { servletMappings.remove(mapping); }
   public MimeMappingMetaData[] getMimeMappings() { return (MimeMappingMetaData[])mimeMappings.toArray(new MimeMappingMetaData[mimeMappings.size()]); }
   public void addMimeMapping(MimeMappingMetaData mapping) { mimeMappings.add(mapping); }
   public void removeMimeMapping(MimeMappingMetaData mapping) { mimeMappings.remove(mapping); }
   public ErrorPageMetaData[] getErrorPages() { return (ErrorPageMetaData[])errorPages.toArray(new ErrorPageMetaData[errorPages.size()]); }
   public void addErrorPage(ErrorPageMetaData page) { errorPages.add(page); }
   public void removeErrorPage(ErrorPageMetaData page) { errorPages.remove(page); }
   public TaglibMetaData[] getTaglibs() { return (TaglibMetaData[])taglibs.toArray(new TaglibMetaData[taglibs.size()]); }
   public void addTaglib(TaglibMetaData taglib) { taglibs.add(taglib); }
   public void removeTaglib(TaglibMetaData taglib) { taglibs.remove(taglib); }
   public ResourceRefMetaData[] getResourceRefs() { return (ResourceRefMetaData[])resourceRefs.toArray(new ResourceRefMetaData[resourceRefs.size()]); }
   public void addResourceRef(ResourceRefMetaData ref) { resourceRefs.add(ref); }
   public void removeResourceRef(ResourceRefMetaData ref) { resourceRefs.remove(ref); }
   /**
    * Positions in this array, counted from 1, are the numbers XMLWriter puts in its warnings. For
    * example, the second constraint is reported as constraint 2.
    */
   public SecurityConstraintMetaData[] getSecurityConstraints() { return (SecurityConstraintMetaData[])securityConstraints.toArray(new SecurityConstraintMetaData[securityConstraints.size()]); }
   public void addSecurityConstraint(SecurityConstraintMetaData constraint) { securityConstraints.add(constraint); }
   public void removeSecurityConstraint(SecurityConstraintMetaData constraint) { securityConstraints.remove(constraint); }
   public SecurityRoleMetaData[] getSecurityRoles() { return (SecurityRoleMetaData[])securityRoles.toArray(new SecurityRoleMetaData[securityRoles.size()]); }
   public void addSecurityRole(SecurityRoleMetaData role) { securityRoles.add(role); }
   public void removeSecurityRole(SecurityRoleMetaData role) { securityRoles.remove(role); }
   public EnvEntryMetaData[] getEnvEntries() { return (EnvEntryMetaData[])envEntries.toArray(new EnvEntryMetaData[envEntries.size()]); }
   public void addEnvEntry(EnvEntryMetaData entry) { envEntries.add(entry); }
   public void removeEnvEntry(EnvEntryMetaData entry) { envEntries.remove(entry); }
   public EjbRefMetaData[] getEjbRefs() { return (EjbRefMetaData[])ejbRefs.toArray(new EjbRefMetaData[ejbRefs.size()]); }
   public void addEjbRef(EjbRefMetaData ref) { ejbRefs.add(ref); }
   public void removeEjbRef(EjbRefMetaData ref) { ejbRefs.remove(ref); }
}
