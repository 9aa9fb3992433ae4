/*
 * Exercises the WAR plug-in end to end over a temporary folder. setUp compiles one servlet class
 * into WEB-INF/classes and adds a JSP and a TLD. It then gives the plug-in a StoreManager over
 * that folder and takes one metadata object and the categories built over it. The tests open
 * editors through each category's edit action, set fields and save, then check both the shared
 * metadata and the element order that writeXML produces. The field ed holds the editor most
 * recently opened by edit, so each ed.save() must follow its own edit call.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

import javax.swing.JComboBox;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.*;
import org.ralvitra.deployer.plugins.j2ee12.J2ee12Plugin;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.RoleRefEditor;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.SecurityRoleEditor;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.*;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The WAR plug-in joined as the start joins it, over a small WAR folder. */
class Servlet22PluginTest {
   @TempDir File dir;
   Plugin plugin;
   Servlet22MetaData data;
   Category[] cats;
   Editor ed;

   @BeforeEach
   void setUp() throws Exception {
      // Headless mode is set before any editor is built, so the Swing components can be created
      // without a display.
      System.setProperty("java.awt.headless", "true");
      File src = write("src/demo/HelloServlet.java", "package demo; public class HelloServlet extends javax.servlet.http.HttpServlet {}");
      File classes = new File(dir, "war/WEB-INF/classes");
      classes.mkdirs();
      // The test class path is passed so that HttpServlet resolves, and 0 means javac succeeded.
      // The compiled demo.HelloServlet is what the servlet editor later offers.
      assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", System.getProperty("java.class.path"), "-d", classes.getPath(), src.getPath()));
      write("war/index.jsp", "<html></html>");
      write("war/WEB-INF/tlds/demo.tld", "<taglib></taglib>");
      plugin = new J2ee12Plugin().getWARPlugin();
      // The store manager is rooted at the war folder and scans with the plug-in's interesting
      // classes. The class and file choices the editors offer come from it.
      plugin.setStoreManager(new StoreManager(new File(dir, "war"), plugin.getInterestingClasses()));
      data = (Servlet22MetaData)plugin.getMetaDataInstance();
      // Every category works on this one data object, so whatever an entry saves is what writeXML
      // later reads.
      cats = plugin.getCategories(data);
   }

   File write(String path, String text) throws Exception {
      File f = new File(dir, path);
      f.getParentFile().mkdirs();
      Files.writeString(f.toPath(), text);
      return f;
   }

   Category cat(Class<?> type) {
      // Returns the first category that is an instance of type. fail throws, so its return only
      // satisfies the compiler.
      for (Category c : cats) if (type.isInstance(c)) return c;
      return fail("no " + type);
   }

   /** Opens the entry's editor as the start does; the editor is kept in ed for saving. */
   @SuppressWarnings("unchecked")
   <T> T edit(Category c, Entry e) {
      // The cast to T is unchecked, so a wrong editor type surfaces as a ClassCastException at the
      // assignment in the caller.
      ed = c.editEntry().execute(e);
      return (T)ed.getComponent();
   }

   static List<String> options(Container c, int n) {
      for (Component k : c.getComponents())
         if (k instanceof JComboBox && n-- == 0) {
            List<String> l = new ArrayList<>();
            for (int i = 0; i < ((JComboBox<?>)k).getItemCount(); i++) l.add((String)((JComboBox<?>)k).getItemAt(i));
            return l;
         }
      return null;
   }

   static List<String> names(Node e) {
      List<String> l = new ArrayList<>();
      // Every child node counts, text nodes included, so the list comparisons below also assert
      // that nothing sits between the elements.
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) l.add(n.getNodeName());
      return l;
   }

   static Set<String> set(String... s) { return new HashSet<>(Arrays.asList(s)); }

   @Test
   void editsTheWarAndWritesWebXmlInDtdOrder() throws Exception {
      Editor main = plugin.getMainConfigAction().execute(plugin.getMainConfigEntry(data));
      Servlet22Editor overall = (Servlet22Editor)main.getComponent();
      // A fresh editor reports no change, the setters make it modified, and save copies the values
      // into data.
      assertFalse(main.isModified());
      overall.setDisplayName("Demo");
      overall.setWelcomePages(new String[] { "index.jsp", "home.html" });
      overall.setSessionTimeout(30);
      assertTrue(main.isModified());
      main.save();
      assertArrayEquals(new String[] { "index.jsp", "home.html" }, data.getWelcomeFiles());

      Category roles = cat(CategorySecurityRole.class);
      SecurityRoleEditor role = edit(roles, roles.createEntry());
      role.setName("admin");
      // The role link set on the role reference further down names this role.
      ed.save();

      Category servlets = cat(CategoryServlet.class);
      Entry servlet = servlets.createEntry();
      ServletEditor se = edit(servlets, servlet);
      // The first box offers servlet classes, here only the compiled one. The second offers JSP
      // files, here only index.jsp.
      assertEquals(List.of("demo.HelloServlet"), options(se, 0));
      assertEquals(List.of("index.jsp"), options(se, 1));
      se.setName("hello");
      se.setServletClass("demo.HelloServlet");
      ed.save();
      // After saving, the entry's toString follows the servlet name.
      assertEquals("hello", servlet.toString());
      // Sub-category 0 takes init parameters and sub-category 1 takes security role references, as
      // the editor types cast below show.
      Category[] subs = servlet.getSubCategories();
      ParameterEditor init = edit(subs[0], subs[0].createEntry());
      init.setName("greeting");
      init.setValue("hi");
      ed.save();
      RoleRefEditor ref = edit(subs[1], subs[1].createEntry());
      ref.setName("boss");
      ref.setLink("admin");
      ed.save();

      Category maps = cat(CategoryServletMapping.class);
      ServletMappingEditor map = edit(maps, maps.createEntry());
      // The mapping editor offers the names of servlets already saved, here only "hello".
      assertEquals(List.of("hello"), options(map, 0));
      map.setServlet("hello");
      map.setURLPattern("/hello/*");
      ed.save();
      Category ctx = cat(CategoryContextParam.class);
      ParameterEditor param = edit(ctx, ctx.createEntry());
      param.setName("mode");
      param.setValue("test");
      ed.save();
      Category taglibs = cat(CategoryTaglib.class);
      // The taglib editor offers the TLD path relative to the war folder.
      assertEquals(List.of("WEB-INF/tlds/demo.tld"), options(edit(taglibs, taglibs.createEntry()), 0));

      // The first sub-category of a new security constraint entry holds web resource collections.
      Category res = cat(CategorySecurityConstraint.class).createEntry().getSubCategories()[0];
      Entry r = res.createEntry();
      WebResourceEditor web = edit(res, r);
      web.setName("secret");
      web.setUrlPatterns(set("/admin/*", "/secret/*"));
      web.setHttpMethods(set("GET", "POST"));
      ed.save();
      // Both sides are compared as sets, so the order in which the patterns come back is not
      // asserted.
      assertEquals(set("/admin/*", "/secret/*"), set(((WebResourceMetaData)r.getMetaData()).getUrlPatterns()));
      // Reopening an editor on the same entry reads the HTTP methods back from the saved metadata.
      assertEquals(set("GET", "POST"), ((WebResourceEditor)edit(res, r)).getHttpMethods());

      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      // writeXML returns its warnings, and there are none here because every entry was named.
      assertEquals(0, plugin.writeXML(data, doc).length);
      assertEquals("web.xml", plugin.getXMLFileName());
      Element root = doc.getDocumentElement();
      // The root's children follow DTD order, not creation order: security-role was created first
      // yet comes last.
      assertEquals(List.of("display-name", "context-param", "servlet", "servlet-mapping", "session-config",
            "welcome-file-list", "security-constraint", "security-role"), names(root));
      Node s = root.getElementsByTagName("servlet").item(0);
      assertEquals(List.of("servlet-name", "servlet-class", "init-param", "security-role-ref"), names(s));
      // The last child is security-role-ref, and its text content joins role name and link with no
      // separator, "boss" plus "admin".
      assertEquals("bossadmin", s.getLastChild().getTextContent());
      assertEquals("index.jsphome.html", root.getElementsByTagName("welcome-file-list").item(0).getTextContent());
      Node col = root.getElementsByTagName("web-resource-collection").item(0);
      // Each pattern and each method gets its own element, with all url-patterns written before
      // the http-methods.
      assertEquals(List.of("web-resource-name", "url-pattern", "url-pattern", "http-method", "http-method"), names(col));
   }

   @Test
   void categoriesKeepMetadataInStepAndWriterSkipsUnnamedEntries() throws Exception {
      Category maps = cat(CategoryServletMapping.class);
      // The flag reads true on a fresh category, false right after creates, and true again after a
      // removal.
      assertTrue(maps.isContentsChanged());
      assertEquals(0, maps.getEntries().length);
      Entry a = maps.createEntry(), b = maps.createEntry();
      assertFalse(maps.isContentsChanged());
      Object kept = b.getMetaData();
      // Each createEntry adds its metadata to data at once, before any save.
      assertEquals(2, data.getServletMappings().length);
      maps.removeEntry(a);
      assertTrue(maps.isContentsChanged());
      // Removing a drops only a's metadata, so b's object remains, identical, both in data and as
      // the sole entry.
      assertArrayEquals(new Object[] { kept }, data.getServletMappings());
      assertSame(kept, maps.getEntries()[0].getMetaData());

      Entry servlet = cat(CategoryServlet.class).createEntry();
      Category params = servlet.getSubCategories()[0];
      // Creating and then removing an init parameter leaves the servlet's array empty and marks
      // the category changed.
      params.removeEntry(params.createEntry());
      assertEquals(0, ((ServletMetaData)servlet.getMetaData()).getInitParams().length);
      assertTrue(params.isContentsChanged());

      cat(CategorySecurityConstraint.class).createEntry();
      cat(CategoryContextParam.class).createEntry();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      // Every entry here is unnamed: mapping b, the servlet, the constraint and the context
      // parameter. The root therefore gets no children, and one warning comes back.
      assertEquals(1, plugin.writeXML(data, doc).length);
      assertEquals(List.of(), names(doc.getDocumentElement()));
   }
}
