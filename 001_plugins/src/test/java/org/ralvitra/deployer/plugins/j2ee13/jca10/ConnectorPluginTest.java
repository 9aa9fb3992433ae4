/*
 * Tests the connector plug-in against a RAR folder that is compiled once for the class. compileRar
 * writes five small types into package ra and compiles them against the jar that holds the
 * connector API. Before each test, start gives a fresh plug-in a StoreManager over that folder and
 * takes a new metadata object from it. One test checks the class choices in the main editor's
 * combo boxes and the round trip of saved values. The other fills all four categories, checks the
 * element order writeXML gives the connector document, and checks how removals update the
 * metadata.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.CannotCreateException;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.AuthMechanismEditor;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.ConfigPropertyEditor;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.ConnectorEditor;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.LicenseEditor;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.SecurityPermissionEditor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Drives the connector plug-in as the start joins it, over a RAR folder compiled by the test.
 */
class ConnectorPluginTest {
  @TempDir
  static File dir;
  static File rar;
  ConnectorPlugin plugin;
  ConnectorMetaData data;

  @BeforeAll
  static void compileRar() throws Exception {
    rar = new File(dir, "rar");
    // Name and body alternate, and the loop reads them two at a time. ConnImpl implements every
    // Connection method so it compiles as a concrete class.
    String[] src = {
      "Conn", "public interface Conn extends javax.resource.cci.Connection {}",
      "ConnImpl", "import javax.resource.cci.*; public class ConnImpl implements Conn {"
        + " public void close() {} public Interaction createInteraction() { return null; }"
        + " public LocalTransaction getLocalTransaction() { return null; }"
        + " public ConnectionMetaData getMetaData() { return null; }"
        + " public ResultSetInfo getResultSetInfo() { return null; } }",
      "Helper", "public class Helper {}",
      "Base", "public abstract class Base {}",
      "Mcf", "public abstract class Mcf implements javax.resource.spi.ManagedConnectionFactory {}" };
    // This is the location of the code source that holds ManagedConnectionFactory, handed to javac
    // as its class path so the javax.resource types resolve.
    String api = new File(javax.resource.spi.ManagedConnectionFactory.class.getProtectionDomain()
      .getCodeSource().getLocation().toURI()).getPath();
    // Raw list of javac arguments; a source path is appended for each pair.
    List args = new ArrayList(List.of("-d", rar.getPath(), "-cp", api));
    for(int i=0; i<src.length; i+=2) {
      File f = new File(dir, "src/ra/" + src[i] + ".java");
      f.getParentFile().mkdirs();
      // Each body is prefixed with "package ra; " to match its src/ra folder.
      Files.writeString(f.toPath(), "package ra; " + src[i+1]);
      args.add(f.getPath());
    }
    // The output folder is made before javac runs with -d pointing at it.
    rar.mkdirs();
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
      (String[]) args.toArray(new String[args.size()])));
  }

  @BeforeEach
  void start() throws Exception {
    plugin = new ConnectorPlugin();
    // Each test gets a new plug-in and new metadata over the same compiled classes.
    plugin.setStoreManager(new StoreManager(rar, plugin.getInterestingClasses()));
    data = (ConnectorMetaData) plugin.getMetaDataInstance();
  }

  /**
   * Collects every item of a combo box that is passed in as a plain Object.
   */
  static List options(Object box) {
    List list = new ArrayList();
    for(int i=0; i<((JComboBox)box).getItemCount(); i++) {
      list.add(((JComboBox)box).getItemAt(i));
    }
    return list;
  }

  /**
   * Lists the names of all child nodes, text nodes included.
   */
  static List children(Node parent) {
    List list = new ArrayList();
    for(Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      list.add(n.getNodeName());
    }
    return list;
  }

  @Test
  void overallEditorOffersModuleClassesAndSavesTransactionCode() {
    Entry main = plugin.getMainConfigEntry(data);
    Editor ed = plugin.getMainConfigAction().execute(main);
    ConnectorEditor ce = (ConnectorEditor) ed.getComponent();
    List boxes = new ArrayList();
    Component[] comps = ce.getComponents();
    // Collects combo boxes in component order, and the asserts below address them by index 0 to 4.
    for(int i=0; i<comps.length; i++) {
      if(comps[i] instanceof JComboBox) {
        boxes.add(comps[i]);
      }
    }
    // Box 0 offers only ra.Mcf. Box 1 offers ra.Conn followed by javax.sql.DataSource. Box 2 is
    // compared as a set, so its order is not asserted. Box 3 offers ra.Conn and
    // java.sql.Connection. Box 4 offers ra.ConnImpl then ra.Helper. ra.Base appears in none of
    // them.
    assertEquals(List.of("ra.Mcf"), options(boxes.get(0)));
    assertEquals(List.of("ra.Conn", "javax.sql.DataSource"), options(boxes.get(1)));
    assertEquals(Set.of("ra.ConnImpl", "ra.Helper"), new HashSet(options(boxes.get(2))));
    assertEquals(List.of("ra.Conn", "java.sql.Connection"), options(boxes.get(3)));
    assertEquals(List.of("ra.ConnImpl", "ra.Helper"), options(boxes.get(4)));
    // Without saved data the editor shows "no_transaction".
    assertEquals("no_transaction", ce.getTransactionType());
    assertFalse(ed.isModified());

    ce.setTransactionType("xa_transaction");
    ce.setVendor("Acme");
    ce.setConnectionClass("ra.ConnImpl");
    assertTrue(ed.isModified());
    ed.save();
    assertFalse(ed.isModified());
    // The metadata keeps the transaction type as an int, and the editor opened below turns it back
    // into "xa_transaction".
    assertEquals(-7, data.getTransactionType());
    assertEquals("Acme", data.getVendorName());
    assertEquals("ra.ConnImpl", data.getConnectionClass());
    // A new editor on the same entry reads the saved values back, which proves save reached data.
    ce = (ConnectorEditor) plugin.getMainConfigAction().execute(main).getComponent();
    assertEquals("xa_transaction", ce.getTransactionType());
    assertEquals("Acme", ce.getVendor());
  }

  @Test
  void categoriesEditEntriesThatRaXmlWritesInOrder() throws Exception {
    // The categories are used in this order: 0 authentication mechanisms, 1 config properties, 2
    // security permissions, 3 license.
    Category[] cats = plugin.getCategories(data);
    Entry auth = cats[0].createEntry();
    Editor ed = cats[0].editEntry().execute(auth);
    AuthMechanismEditor ae = (AuthMechanismEditor) ed.getComponent();
    ae.setAuthMechType("BasicPassword");
    ae.setCredentialInterface("javax.resource.spi.security.PasswordCredential");
    assertTrue(ed.isModified());
    ed.save();
    assertEquals("BasicPassword", data.getAuthMechanisms()[0].getAuthMechType());

    Entry prop = cats[1].createEntry();
    ed = cats[1].editEntry().execute(prop);
    ConfigPropertyEditor pe = (ConfigPropertyEditor) ed.getComponent();
    pe.setName("user");
    // setName fills the text field at component index 1 right away, before any save.
    assertEquals("user", ((JTextField) pe.getComponent(1)).getText());
    pe.setType("java.lang.String");
    pe.setValue("scott");
    ed.save();
    ConfigPropertyMetaData pm = data.getConfigProperties()[0];
    assertEquals("user", pm.getName());
    assertEquals("scott", pm.getDefaultValue());
    // The entry's toString follows the saved property name.
    assertEquals("user", prop.toString());

    Entry perm = cats[2].createEntry();
    ed = cats[2].editEntry().execute(perm);
    ((SecurityPermissionEditor) ed.getComponent()).setPermissionSpec("grant {};");
    ed.save();
    Entry lic = cats[3].createEntry();
    ed = cats[3].editEntry().execute(lic);
    LicenseEditor le = (LicenseEditor) ed.getComponent();
    le.setDescription("One per CPU");
    le.setRequired(true);
    assertTrue(ed.isModified());
    ed.save();
    assertTrue(data.getLicense().isRequired());
    // The license category takes one entry at most, so a second create throws
    // CannotCreateException.
    assertThrows(CannotCreateException.class, () -> cats[3].createEntry());

    // This property is never named or saved, but its metadata is already in data when writeXML
    // runs.
    Entry unnamed = cats[1].createEntry();
    data.setDisplayName("Demo");
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    String[] warnings = plugin.writeXML(data, doc);
    Element root = doc.getDocumentElement();
    assertEquals("connector", root.getNodeName());
    assertEquals(List.of("display-name", "vendor-name", "spec-version", "eis-type", "version",
      "license", "resourceadapter"), children(root));
    // Child 5 is the license element.
    assertEquals(List.of("description", "license-required"), children(root.getChildNodes().item(5)));
    Node ra = root.getLastChild();
    // Only one config-property appears, so the unnamed property is left out of the output.
    assertEquals(List.of("managedconnectionfactory-class", "connectionfactory-interface",
      "connectionfactory-impl-class", "connection-interface", "connection-impl-class",
      "transaction-support", "config-property", "authentication-mechanism",
      "reauthentication-support", "security-permission"), children(ra));
    // The transaction type is never set in this test, so transaction-support holds NoTransaction.
    assertEquals("NoTransaction", ra.getChildNodes().item(5).getTextContent());
    assertEquals(List.of("config-property-name", "config-property-type", "config-property-value"),
      children(ra.getChildNodes().item(6)));
    // The write returns eight warnings.
    assertEquals(8, warnings.length);

    cats[1].removeEntry(unnamed);
    assertTrue(cats[1].isContentsChanged());
    // The removal drops only the unnamed property, so pm stays as the one element in data.
    assertArrayEquals(new Object[] {pm}, data.getConfigProperties());
    assertEquals(1, cats[1].getEntries().length);
    cats[3].removeEntry(lic);
    // Removing the license entry also sets data's license to null.
    assertNull(data.getLicense());
    assertEquals(0, cats[3].getEntries().length);
  }
}
