/*
 * Builds a web.xml DOM tree from a Servlet22MetaData. save creates the web-app root, appends it to
 * the document, and then writes each part in a fixed sequence, using writeIcon, writeParams,
 * writeServlet, writeConstraint and writeLogin for the nested parts. When a whole element is
 * dropped, the reason is recorded as a warning, which getWarnings returns once save has run. The
 * opt, text and child helpers bind the document to the inherited XMLUtils calls: opt for optional
 * elements, text for required ones.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.LinkedList;

import org.ralvitra.deployer.plugins.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a Servlet22MetaData as a web.xml in the order of the Servlet 2.2 DTD. Optional elements are
 * left out when empty; entries without their required name are skipped.
 */
public class XMLWriter extends XMLUtils {
   private Document doc;
   private Servlet22MetaData data;
   /**
    * Filled only by writeConstraint during save, so a writer that hasn't run save reports no
    * warnings.
    */
   private LinkedList warnings = new LinkedList();

   public XMLWriter(Document doc, Servlet22MetaData data) {
      this.doc = doc;
      this.data = data;
   }

   public String[] getWarnings() {
      return (String[])warnings.toArray(new String[warnings.size()]);
   }

   /**
    * Treats null and the empty string alike; a whitespace-only string counts as non-empty and is
    * written.
    */
   private static boolean empty(String s) {
      return s == null || s.length() == 0;
   }

   private void opt(Element e, String name, String text) {
      createOptionalChildText(doc, e, name, text);
   }

   private void text(Element e, String name, String text) {
      createChildText(doc, e, name, text);
   }

   private Element child(Element e, String name) {
      return createChild(doc, e, name);
   }

   public void save() {
      // The document takes this element as its root, so save should run once per document.
      Element root = doc.createElement("web-app");
      doc.appendChild(root);
      // The calls below follow the element order the DTD requires; moving a block moves its
      // elements in the output.
      writeIcon(root, data.getSmallIcon(), data.getLargeIcon());
      opt(root, "display-name", data.getDisplayName());
      opt(root, "description", data.getDescription());
      if (data.isDistributable())
         child(root, "distributable");
      writeParams(root, "context-param", data.getContextParams());
      ServletMetaData[] servlets = data.getServlets();
      for (int i = 0; i < servlets.length; i++) {
         // A servlet with no name is dropped silently, unlike an unwritable constraint, which adds
         // a warning.
         if (!empty(servlets[i].getName()))
            writeServlet(child(root, "servlet"), servlets[i]);
      }
      ServletMappingMetaData[] maps = data.getServletMappings();
      for (int i = 0; i < maps.length; i++) {
         if (empty(maps[i].getServletName()) || empty(maps[i].getURLPattern()))
            continue;
         Element e = child(root, "servlet-mapping");
         text(e, "servlet-name", maps[i].getServletName());
         text(e, "url-pattern", maps[i].getURLPattern());
      }
      // The default -1 skips session-config; 0 is written as a timeout of 0.
      if (data.getSessionTimeout() >= 0)
         text(child(root, "session-config"), "session-timeout", String.valueOf(data.getSessionTimeout()));
      MimeMappingMetaData[] mimes = data.getMimeMappings();
      for (int i = 0; i < mimes.length; i++) {
         if (empty(mimes[i].getFileExtension()))
            continue;
         Element e = child(root, "mime-mapping");
         text(e, "extension", mimes[i].getFileExtension());
         // Only the extension is checked above, so a mapping with no type still reaches this line
         // with its type as stored.
         text(e, "mime-type", mimes[i].getMimeType());
      }
      String[] welcome = data.getWelcomeFiles();
      // Created on the first non-empty name, so a list holding only empty names writes no
      // welcome-file-list. For example, {"", "index.html"} yields one welcome-file.
      Element list = null;
      for (int i = 0; i < welcome.length; i++) {
         if (empty(welcome[i]))
            continue;
         if (list == null)
            list = child(root, "welcome-file-list");
         text(list, "welcome-file", welcome[i]);
      }
      ErrorPageMetaData[] pages = data.getErrorPages();
      for (int i = 0; i < pages.length; i++) {
         // The DTD takes either an error code or an exception type; the code wins when both are set.
         if (empty(pages[i].getErrorCode()) && empty(pages[i].getExceptionType()))
            continue;
         Element e = child(root, "error-page");
         if (!empty(pages[i].getErrorCode()))
            text(e, "error-code", pages[i].getErrorCode());
         else
            text(e, "exception-type", pages[i].getExceptionType());
         // The location is written through text whatever its value; only the code and the type
         // decide whether the page is kept.
         text(e, "location", pages[i].getLocation());
      }
      TaglibMetaData[] libs = data.getTaglibs();
      for (int i = 0; i < libs.length; i++) {
         if (empty(libs[i].getTaglibURI()))
            continue;
         Element e = child(root, "taglib");
         text(e, "taglib-uri", libs[i].getTaglibURI());
         text(e, "taglib-location", libs[i].getLocation());
      }
      ResourceRefMetaData[] res = data.getResourceRefs();
      for (int i = 0; i < res.length; i++) {
         if (empty(res[i].getRefName()))
            continue;
         Element e = child(root, "resource-ref");
         opt(e, "description", res[i].getDescription());
         text(e, "res-ref-name", res[i].getRefName());
         text(e, "res-type", res[i].getResourceType());
         text(e, "res-auth", res[i].isAuthContainer() ? "CONTAINER" : "SERVLET");
      }
      SecurityConstraintMetaData[] cons = data.getSecurityConstraints();
      for (int i = 0; i < cons.length; i++) {
         // i + 1 gives a 1-based number for the warning, so the first constraint is reported as 1.
         writeConstraint(root, cons[i], i + 1);
      }
      writeLogin(root);
      SecurityRoleMetaData[] roles = data.getSecurityRoles();
      for (int i = 0; i < roles.length; i++) {
         if (empty(roles[i].getRoleName()))
            continue;
         Element e = child(root, "security-role");
         opt(e, "description", roles[i].getDescription());
         text(e, "role-name", roles[i].getRoleName());
      }
      EnvEntryMetaData[] envs = data.getEnvEntries();
      for (int i = 0; i < envs.length; i++) {
         // Both name and type must be non-empty here; the value is written only as an optional
         // child.
         if (empty(envs[i].getName()) || empty(envs[i].getType()))
            continue;
         Element e = child(root, "env-entry");
         opt(e, "description", envs[i].getDescription());
         text(e, "env-entry-name", envs[i].getName());
         opt(e, "env-entry-value", envs[i].getValue());
         text(e, "env-entry-type", envs[i].getType());
      }
      EjbRefMetaData[] ejbs = data.getEjbRefs();
      for (int i = 0; i < ejbs.length; i++) {
         if (empty(ejbs[i].getRefName()))
            continue;
         Element e = child(root, "ejb-ref");
         opt(e, "description", ejbs[i].getDescription());
         text(e, "ejb-ref-name", ejbs[i].getRefName());
         text(e, "ejb-ref-type", ejbs[i].getRefType());
         text(e, "home", ejbs[i].getHomeInterfaceName());
         text(e, "remote", ejbs[i].getRemoteInterfaceName());
         // ejb-link is the last, optional child of ejb-ref, while home and remote are written
         // through text as stored.
         opt(e, "ejb-link", ejbs[i].getEjbLink());
      }
   }

   private void writeIcon(Element root, String small, String large) {
      // Called for both the web-app and each servlet. When only one path is set, the icon element
      // is still created and both paths go through opt.
      if (empty(small) && empty(large))
         return;
      Element icon = child(root, "icon");
      opt(icon, "small-icon", small);
      opt(icon, "large-icon", large);
   }

   /**
    * Shared by context-param and init-param, whose children are the same, so the element name is
    * passed in.
    */
   private void writeParams(Element root, String name, ParameterMetaData[] params) {
      for (int i = 0; i < params.length; i++) {
         if (empty(params[i].getName()))
            continue;
         Element e = child(root, name);
         text(e, "param-name", params[i].getName());
         text(e, "param-value", params[i].getValue());
         opt(e, "description", params[i].getDescription());
      }
   }

   /**
    * The DTD takes a servlet class or a JSP file; the class wins when both are set.
    */
   private void writeServlet(Element e, ServletMetaData servlet) {
      writeIcon(e, servlet.getSmallIcon(), servlet.getLargeIcon());
      text(e, "servlet-name", servlet.getName());
      opt(e, "display-name", servlet.getDisplayName());
      opt(e, "description", servlet.getDescription());
      // Both empty also takes this branch and writes servlet-class as stored. Only an empty class
      // with a set JSP file, such as "a.jsp", reaches the else and writes jsp-file.
      if (!empty(servlet.getServletClass()) || empty(servlet.getJspFile()))
         text(e, "servlet-class", servlet.getServletClass());
      else
         text(e, "jsp-file", servlet.getJspFile());
      writeParams(e, "init-param", servlet.getInitParams());
      // Skipped for the default -1; 0 is written.
      if (servlet.getLoadOnStartup() >= 0)
         text(e, "load-on-startup", String.valueOf(servlet.getLoadOnStartup()));
      RoleRefMetaData[] refs = servlet.getRoleRefs();
      for (int i = 0; i < refs.length; i++) {
         if (empty(refs[i].getRoleName()))
            continue;
         Element ref = child(e, "security-role-ref");
         opt(ref, "description", refs[i].getDescription());
         text(ref, "role-name", refs[i].getRoleName());
         text(ref, "role-link", refs[i].getRoleLink());
      }
   }

   /**
    * A constraint needs at least one named web resource; one without is reported and left out.
    */
   private void writeConstraint(Element root, SecurityConstraintMetaData con, int number) {
      WebResourceMetaData[] res = con.getWebResources();
      // Created on the first named resource, so the element exists only when at least one
      // collection is written. A null e after the loop is the test for dropping the constraint.
      Element e = null;
      for (int i = 0; i < res.length; i++) {
         if (empty(res[i].getResourceName()))
            continue;
         if (e == null)
            e = child(root, "security-constraint");
         Element col = child(e, "web-resource-collection");
         text(col, "web-resource-name", res[i].getResourceName());
         opt(col, "description", res[i].getDescription());
         String[] patterns = res[i].getUrlPatterns();
         for (int j = 0; j < patterns.length; j++)
            text(col, "url-pattern", patterns[j]);
         String[] methods = res[i].getHttpMethods();
         for (int j = 0; j < methods.length; j++)
            text(col, "http-method", methods[j]);
      }
      if (e == null) {
         warnings.add("Security constraint " + number + " has no named web resource and will be omitted!");
         return;
      }
      String[] roles = con.getAuthRoles();
      // auth-constraint is written when it has a description or at least one role. A null roles
      // array, possible through setAuthRoles, is treated like an empty one.
      if (!empty(con.getAuthDescription()) || (roles != null && roles.length > 0)) {
         Element auth = child(e, "auth-constraint");
         opt(auth, "description", con.getAuthDescription());
         for (int i = 0; roles != null && i < roles.length; i++)
            text(auth, "role-name", roles[i]);
      }
      // user-data-constraint depends only on the transport; a description with no transport is
      // dropped.
      if (!empty(con.getUserDataTransport())) {
         Element user = child(e, "user-data-constraint");
         opt(user, "description", con.getUserDataDescription());
         text(user, "transport-guarantee", con.getUserDataTransport());
      }
   }

   private void writeLogin(Element root) {
      // When all four login values are empty, nothing is written; otherwise login-config appears
      // even if only a realm name is set.
      String page = data.getLoginFormPage(), error = data.getLoginFormErrorPage();
      if (empty(data.getLoginAuthMethod()) && empty(data.getLoginRealmName()) && empty(page) && empty(error))
         return;
      Element e = child(root, "login-config");
      opt(e, "auth-method", data.getLoginAuthMethod());
      opt(e, "realm-name", data.getLoginRealmName());
      // Either page triggers form-login-config, and then both children are written through text,
      // even the one that is empty.
      if (!empty(page) || !empty(error)) {
         Element form = child(e, "form-login-config");
         text(form, "form-login-page", page);
         text(form, "form-error-page", error);
      }
   }
}
