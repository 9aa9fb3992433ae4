/*
 * Drives the EJB 1.1 plugin the way the start does, against a module compiled afresh for every
 * test, with a session bean Hello and an entity bean Account in package t. Each test opens an
 * editor through a category's editEntry action, fills its Swing component, saves, then checks the
 * entries, the MetaDataEJB11 tree and, in the first test, the DOM from writeXML. The static
 * helpers walk component and DOM trees depth first.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.*;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The EJB 1.1 plugin as the start drives it, over a module with a session and an entity bean. */
class EJB11PluginTest {
    @TempDir
    Path dir;
    EJB11Plugin plugin = new EJB11Plugin();
    MetaDataEJB11 data;
    Category[] cats;

    @BeforeEach
    void module() throws Exception {
        // Each row is a simple class name and its body; the loop prefixes package t. AccountBean's
        // two public instance fields and one static field feed the CMP field options.
        String[][] src = {
            {"HelloHome", "public interface HelloHome extends javax.ejb.EJBHome { Hello create() throws javax.ejb.CreateException, java.rmi.RemoteException; }"},
            {"Hello", "public interface Hello extends javax.ejb.EJBObject { String hello(int times) throws java.rmi.RemoteException; }"},
            {"HelloBean", "public abstract class HelloBean implements javax.ejb.SessionBean { }"},
            {"AccountHome", "public interface AccountHome extends javax.ejb.EJBHome { Account findByPrimaryKey(String id) throws javax.ejb.FinderException, java.rmi.RemoteException; }"},
            {"Account", "public interface Account extends javax.ejb.EJBObject { int getBalance() throws java.rmi.RemoteException; }"},
            {"AccountBean", "public abstract class AccountBean implements javax.ejb.EntityBean { public String id; public int balance; public static int count; }"}};
        List args = new ArrayList(Arrays.asList("-d", dir.toString(), "-cp", System.getProperty("java.class.path")));
        for (int i = 0; i < src.length; i++) {
            Path f = dir.resolve("src/t/" + src[i][0] + ".java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, "package t; " + src[i][1]);
            args.add(f.toString());
        }
        // The list is raw, so toArray needs a typed array and a cast; a nonzero result means a
        // source did not compile.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[])args.toArray(new String[0])));
        plugin.setStoreManager(new StoreManager(dir.toFile(), plugin.getInterestingClasses()));
        data = (MetaDataEJB11)plugin.getMetaDataInstance();
        // The tests use index 0 for beans, 1 for security roles, 2 for method permissions and 3
        // for container transactions, as the editor casts at each index show.
        cats = plugin.getCategories(data);
    }

    /** Opens the editor of an entry as the start does; the caller shows its component once. */
    static Editor open(Category cat, Entry entry) {
        return cat.editEntry().execute(entry);
    }

    /** Creates and saves a bean through its editor, returning the bean's new entry. */
    Entry bean(String name, String cls, String home, String remote) throws Exception {
        Editor ed = open(cats[0], cats[0].createEntry());
        BeanEditor be = (BeanEditor)ed.getComponent();
        be.setEJBName(name);
        be.setBeanClass(cls);
        be.setHomeInterface(home);
        be.setRemoteInterface(remote);
        ed.save();
        // The bean is looked up again by name after the save; null comes back if no entry carries
        // that name.
        return find(cats[0], name);
    }

    static Entry find(Category cat, String name) {
        Entry[] list = cat.getEntries();
        for (int i = 0; i < list.length; i++)
            if (list[i].toString().equals(name))
                return list[i];
        return null;
    }

    /** Returns the components of the type under c, in layout order. */
    static List all(Component c, Class type, List found) {
        // A component of the wanted type is collected but not searched inside, and only containers
        // are descended; children go in index order, so the list follows layout order.
        if (type.isInstance(c))
            found.add(c);
        else if (c instanceof Container)
            for (int i = 0; i < ((Container)c).getComponentCount(); i++)
                all(((Container)c).getComponent(i), type, found);
        return found;
    }

    static List options(Component c, int index) {
        // index counts combo boxes in layout order: options(fe, 0) reads CMPFieldEditor's first
        // box, which for AccountBean lists id and balance but not the static count.
        JComboBox box = (JComboBox)all(c, JComboBox.class, new ArrayList()).get(index);
        List list = new ArrayList();
        for (int i = 0; i < box.getItemCount(); i++)
            list.add(box.getItemAt(i));
        return list;
    }

    /** Ticks the tree node with the label as a user would through the tree's cell editor. */
    static void tick(Component c, String label) {
        JTree tree = (JTree)all(c, JTree.class, new ArrayList()).get(0);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getModel().getRoot();
        // A label that matches no node makes find return null, and node.getPath then fails.
        node = find(node, label);
        TreePath path = new TreePath(node.getPath());
        ((JCheckBox)tree.getCellEditor().getTreeCellEditorComponent(tree, node, true, false, node.isLeaf(), 0)).setSelected(true);
        // Ticking the editor component alone leaves the model unchanged; valueForPathChanged hands
        // the editor's value to the model for that path. Row 0 is passed above whatever the node's
        // real row.
        tree.getModel().valueForPathChanged(path, tree.getCellEditor().getCellEditorValue());
    }

    static DefaultMutableTreeNode find(DefaultMutableTreeNode node, String label) {
        // Preorder search by the user object's text; the first match wins, so a duplicate label
        // resolves to the earlier node in preorder.
        if (node.getUserObject().toString().equals(label))
            return node;
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode n = find((DefaultMutableTreeNode)node.getChildAt(i), label);
            if (n != null)
                return n;
        }
        return null;
    }

    static List names(Node e) {
        List list = new ArrayList();
        // Every child node is collected, text nodes included as #text, so a list of element names
        // alone also shows writeXML put no whitespace between elements.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            list.add(n.getNodeName());
        return list;
    }

    static Element first(Element e, String name) {
        // getElementsByTagName searches all descendants in document order, so this is the first
        // match at any depth; with no match it returns null.
        return (Element)e.getElementsByTagName(name).item(0);
    }

    @Test
    void editsEveryPartAndWritesTheDescriptorInDtdOrder() throws Exception {
        Entry hello = bean("Hello", "t.HelloBean", "t.HelloHome", "t.Hello");
        assertTrue(hello.getMetaData() instanceof MetaDataSessionBean);
        Entry account = bean("Account", "t.AccountBean", "t.AccountHome", "t.Account");
        assertTrue(account.getMetaData() instanceof MetaDataEntityBean);
        // Ghost names a class the module lacks. The save still succeeds, and writeXML later
        // reports it as the single warning and writes no element for it.
        bean("Ghost", "t.Missing", "t.HelloHome", "t.Hello");
        // Hello's two sub categories are environment entries at 0 and EJB references at 1, as used
        // below.
        assertEquals(2, hello.getSubCategories().length);

        // Index 2 is the entity bean's CMP field category; the session bean has only two sub
        // categories.
        Category cmp = account.getSubCategories()[2];
        Editor ed = open(cmp, cmp.createEntry());
        CMPFieldEditor fe = (CMPFieldEditor)ed.getComponent();
        assertEquals(Arrays.asList("id", "balance"), options(fe, 0));
        fe.setFieldName("balance");
        ed.save();
        assertSame(account, cmp.getParentEntry());
        assertEquals("balance", ((MetaDataEntityBean)account.getMetaData()).getCMPFields()[0].getName());
        ed = open(cats[0], account);
        ((BeanEditor)ed.getComponent()).setPKClass("java.lang.String");
        ed.save();

        Category env = hello.getSubCategories()[0];
        ed = open(env, env.createEntry());
        // No type is set for the env entry, yet the written env-entry-type is java.lang.String.
        EnvVariableEditor ee = (EnvVariableEditor)ed.getComponent();
        ee.setName("greeting");
        ee.setValue("hi");
        ed.save();
        Category refs = hello.getSubCategories()[1];
        ed = open(refs, refs.createEntry());
        EjbRefEditor re = (EjbRefEditor)ed.getComponent();
        // The reference editor's fourth combo offers the saved bean names, Account among them.
        assertTrue(options(re, 3).contains("Account"));
        re.setName("ejb/Account");
        re.setSessionBean(false);
        re.setHomeInterface("t.AccountHome");
        re.setRemoteInterface("t.Account");
        re.setEjbLink("Account");
        ed.save();
        assertEquals("ejb/Account", find(refs, "ejb/Account").toString());

        ed = open(cats[1], cats[1].createEntry());
        ((SecurityRoleEditor)ed.getComponent()).setName("admin");
        ed.save();
        ed = open(cats[2], cats[2].createEntry());
        MethodPermissionEditor pe = (MethodPermissionEditor)ed.getComponent();
        pe.setRoles(new String[] {"admin"});
        // Ticking the bean node selects the whole bean, recorded as EJB name Account with method
        // name *.
        tick(pe, "Account");
        ed.save();
        MetaDataMethod m = data.getMethodPermissions()[0].getMethods()[0];
        assertEquals("Account*", m.getEJBName() + m.getMethodName());
        ed = open(cats[3], cats[3].createEntry());
        // The method node's label carries its argument types, so hello(int) records the single
        // argument int.
        tick(ed.getComponent(), "hello(int)");
        ed.save();
        assertArrayEquals(new String[] {"int"}, data.getContainerTransactions()[0].getMethods()[0].getArguments());

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        String[] warnings = plugin.writeXML(data, doc);
        assertEquals(1, warnings.length);
        assertTrue(warnings[0].contains("Ghost"));
        Element root = doc.getDocumentElement();
        // Order matters: enterprise-beans before assembly-descriptor, and within each bean the
        // fixed children before the env-entry, ejb-ref and cmp-field lists.
        assertEquals(Arrays.asList("enterprise-beans", "assembly-descriptor"), names(root));
        assertEquals(Arrays.asList("session", "entity"), names(first(root, "enterprise-beans")));
        assertEquals(Arrays.asList("ejb-name", "home", "remote", "ejb-class", "session-type", "transaction-type", "env-entry", "ejb-ref"),
                     names(first(root, "session")));
        assertEquals("java.lang.String", first(first(root, "env-entry"), "env-entry-type").getTextContent());
        assertEquals("Account", first(first(root, "ejb-ref"), "ejb-link").getTextContent());
        assertEquals(Arrays.asList("ejb-name", "home", "remote", "ejb-class", "persistence-type", "prim-key-class", "reentrant", "cmp-field"),
                     names(first(root, "entity")));
        assertEquals(Arrays.asList("security-role", "method-permission", "container-transaction"), names(first(root, "assembly-descriptor")));
        assertEquals(Arrays.asList("role-name", "method"), names(first(root, "method-permission")));
        Element ct = first(root, "container-transaction");
        assertEquals(Arrays.asList("method", "trans-attribute"), names(ct));
        assertEquals(Arrays.asList("ejb-name", "method-intf", "method-name", "method-params"), names(first(ct, "method")));
        // hello(int) is declared on the remote interface t.Hello, and the written method-intf is
        // Remote.
        assertEquals("Remote", first(ct, "method-intf").getTextContent());
    }

    @Test
    void applySavesTheBeanAndTellsTheWindow() throws Exception {
        Editor ed = open(cats[0], cats[0].createEntry());
        BeanEditor be = (BeanEditor)ed.getComponent();
        List heard = new ArrayList();
        // The method reference serves as the PropertyChangeListener, so each saved event lands in
        // heard.
        be.addPropertyChangeListener("saved", heard::add);
        be.setEJBName("Account");
        be.setBeanClass("t.AccountBean");
        for (Object b : all(be, JButton.class, new ArrayList()))
            if ("Apply".equals(((JButton)b).getText()))
                ((JButton)b).doClick();
        assertEquals(1, heard.size());
        assertTrue(cats[0].isContentsChanged());
        assertSame(ed.getMetaData(), find(cats[0], "Account").getMetaData());
        // Only name and class were set, no home or remote, yet AccountBean alone makes the saved
        // metadata an entity bean.
        assertTrue(ed.getMetaData() instanceof MetaDataEntityBean);
        assertFalse(ed.isModified());
    }

    @Test
    void unloadableClassMakesAPlainBeanAndRemovingDropsMetadata() throws Exception {
        Entry hello = bean("Hello", "t.HelloBean", "t.HelloHome", "t.Hello");
        // Creating an entry in a sub category without saving it through an editor leaves that
        // category unchanged.
        hello.getSubCategories()[0].createEntry();
        assertFalse(hello.getSubCategories()[0].isContentsChanged());
        Editor ed = open(cats[0], hello);
        ((BeanEditor)ed.getComponent()).setBeanClass("t.Gone");
        ed.save();
        assertTrue(cats[0].isContentsChanged());
        Entry plain = cats[0].getEntries()[0];
        assertEquals(MetaDataBean.class, plain.getMetaData().getClass());
        Category env = plain.getSubCategories()[0];
        // The env entry created earlier survives the switch to plain metadata.
        assertEquals(1, env.getEntries().length);

        env.removeEntry(env.getEntries()[0]);
        assertTrue(env.isContentsChanged());
        // Removing through the category also drops the variable from the bean's metadata, leaving
        // zero.
        assertEquals(0, ((MetaDataBean)plain.getMetaData()).getEnvironmentVariables().length);
        cats[0].removeEntry(cats[0].getEntries()[0]);
        // Removing the only bean entry empties the module's EJB list.
        assertEquals(0, data.getEJBs().length);
    }
}
