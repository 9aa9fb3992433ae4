package org.ralvitra.deployer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.CannotCreateException;
import org.ralvitra.deployer.plugins.CannotRemoveException;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.J2EEPlugin;
import org.ralvitra.deployer.plugins.MetaData;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.PluginManager;
import org.w3c.dom.Document;

/**
 * The start of the deployer: {@code Deployer ejb|war|rar FOLDER} opens a window on the module
 * folder, with the tree of the plugin's entries on the left and the editor of the selected entry
 * on the right, and writes the module's descriptor into the folder.
 */
public class Deployer {
    private Plugin plugin;
    private MetaData data;
    private File folder;
    private String kind;
    private JFrame frame;
    private DefaultTreeModel model;
    private JTree tree = new JTree();
    private JScrollPane editorPane = new JScrollPane();
    private JButton create = new JButton("Create");
    private JButton remove = new JButton("Remove");
    private JButton save = new JButton("Save");
    private Editor editor;
    private Entry edited;
    private PropertyChangeListener applied = e -> refresh(null);

    /**
     * Starts the deployer on a module folder.
     *
     * @param args  the kind of module (ejb, war or rar) and the module folder
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("Usage: Deployer ejb|war|rar FOLDER");
            System.exit(2);
        }
        final Deployer d = new Deployer();
        d.kind = args[0];
        d.folder = new File(args[1]);
        d.plugin = open(d.kind, d.folder);
        d.data = d.plugin.getMetaDataInstance();
        SwingUtilities.invokeLater(() -> d.show());
    }

    /**
     * Loads the J2EE 1.2 plugin, takes its plugin for the kind of module and hands it the store
     * of the module folder.
     *
     * @param kind    ejb, war or rar
     * @param folder  the module folder
     */
    public static Plugin open(String kind, File folder) throws Exception {
        Class c = Class.forName("org.ralvitra.deployer.plugins.j2ee12.J2ee12Plugin");
        J2EEPlugin[] all = PluginManager.getPlugins();
        J2EEPlugin j2ee = null;
        for (int i = 0; i < all.length; i++)
            if (c.isInstance(all[i]))
                j2ee = all[i];
        if (j2ee == null)
            throw new IllegalStateException(c.getName() + " did not register itself");
        Plugin plugin = "ejb".equals(kind) ? j2ee.getEJBPlugin()
            : "war".equals(kind) ? j2ee.getWARPlugin()
            : "rar".equals(kind) ? j2ee.getRARPlugin() : null;
        if (plugin == null)
            throw new IllegalArgumentException("Unknown kind of module: " + kind + " (ejb, war or rar)");
        plugin.setStoreManager(new StoreManager(folder, plugin.getInterestingClasses()));
        return plugin;
    }

    /**
     * Builds the tree of the module: the main config entry, below it the plugin's categories,
     * below each category its entries, and below each entry its sub-categories.
     */
    public static DefaultMutableTreeNode buildTree(Plugin plugin, MetaData data) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(plugin.getMainConfigEntry(data));
        Category[] cats = plugin.getCategories(data);
        for (int i = 0; i < cats.length; i++)
            root.add(categoryNode(cats[i]));
        return root;
    }

    /**
     * Returns the node of a category, named by getName(), with the nodes of its entries.
     */
    private static DefaultMutableTreeNode categoryNode(Category cat) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(cat) {
            public String toString() {
                return ((Category)getUserObject()).getName();
            }
        };
        addEntries(node);
        return node;
    }

    /**
     * Adds to a category node the nodes of the category's entries and of their sub-categories.
     */
    private static void addEntries(DefaultMutableTreeNode catNode) {
        Entry[] entries = ((Category)catNode.getUserObject()).getEntries();
        for (int i = 0; i < entries.length; i++) {
            Category[] subs = entries[i].getSubCategories();
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(entries[i], subs != null && subs.length > 0);
            for (int j = 0; subs != null && j < subs.length; j++)
                node.add(categoryNode(subs[j]));
            catNode.add(node);
        }
    }

    /**
     * Writes the descriptor of the metadata into the module folder: WEB-INF for a war,
     * META-INF otherwise, under the plugin's file name.
     *
     * @return  the warnings of the plugin's writer
     */
    public static String[] write(Plugin plugin, MetaData data, File folder, String kind) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        String[] warnings = plugin.writeXML(data, doc);
        File dir = new File(folder, "war".equals(kind) ? "WEB-INF" : "META-INF");
        dir.mkdirs();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        t.transform(new DOMSource(doc), new StreamResult(new File(dir, plugin.getXMLFileName())));
        return warnings;
    }

    /**
     * Opens the window.
     */
    private void show() {
        model = new DefaultTreeModel(buildTree(plugin, data), true);
        tree.setModel(model);
        tree.addTreeSelectionListener(e -> selected());
        create.addActionListener(e -> createEntry());
        remove.addActionListener(e -> removeEntry());
        save.addActionListener(e -> saveEditor());
        JButton write = new JButton("Write " + plugin.getXMLFileName());
        write.addActionListener(e -> writeXML());
        JPanel buttons = new JPanel();
        buttons.add(create);
        buttons.add(remove);
        buttons.add(save);
        buttons.add(write);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), editorPane);
        split.setDividerLocation(260);
        frame = new JFrame(plugin.getName() + " - " + folder);
        frame.getContentPane().add(split, BorderLayout.CENTER);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(900, 600);
        tree.setSelectionRow(0);
        frame.setVisible(true);
    }

    /**
     * Returns the user object of the selected node, or null.
     */
    private Object selection() {
        return selectedNode() == null ? null : selectedNode().getUserObject();
    }

    /**
     * Returns the selected node, or null.
     */
    private DefaultMutableTreeNode selectedNode() {
        TreePath path = tree.getSelectionPath();
        return path == null ? null : (DefaultMutableTreeNode)path.getLastPathComponent();
    }

    /**
     * Follows the selection: opens the editor of a selected entry (offering to save the editor
     * left) or shows what creating an entry in a selected category gives, and sets the buttons.
     */
    private void selected() {
        Object o = selection();
        create.setEnabled(o instanceof Category);
        save.setEnabled(editor != null);
        create.setToolTipText(o instanceof Category ? ((Category)o).getCreateDescription() : null);
        boolean main = o == ((DefaultMutableTreeNode)model.getRoot()).getUserObject();
        remove.setEnabled(o instanceof Entry && !main);
        if (o == null || o == edited)
            return;
        boolean saved = false;
        if (editor != null) {
            if (confirmSave()) {
                editor.save();
                saved = true;
            }
            editor.close();
        }
        editor = null;
        edited = null;
        Component c = null;
        if (o instanceof Entry) {
            edited = (Entry)o;
            editor = (main ? plugin.getMainConfigAction() : edited.getParentCategory().editEntry()).execute(edited);
            c = editor.getComponent();
            // an editor that saves itself (the bean editor's Apply) fires "saved"; the tree follows
            c.removePropertyChangeListener("saved", applied);
            c.addPropertyChangeListener("saved", applied);
        } else if (o instanceof Category) {
            JTextArea text = new JTextArea(((Category)o).getCreateDescription());
            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            text.setEditable(false);
            c = text;
        }
        editorPane.setViewportView(c);
        save.setEnabled(editor != null);
        if (saved)
            refresh(null);
    }

    /**
     * Asks whether to save the changes of the open editor, if it has any.
     *
     * @return  true when the user answered Yes
     */
    private boolean confirmSave() {
        return editor != null && editor.isModified() && JOptionPane.showConfirmDialog(frame, "Save the changes of "
            + edited + "?", "Save", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * Creates an entry in the selected category and selects it.
     */
    private void createEntry() {
        try {
            DefaultMutableTreeNode node = selectedNode();
            Entry e = ((Category)node.getUserObject()).createEntry();
            refresh(node);
            select(e);
        } catch (CannotCreateException ex) {
            JOptionPane.showMessageDialog(frame, ex.getMessage(), "Cannot create", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Removes the selected entry from its category.
     */
    private void removeEntry() {
        DefaultMutableTreeNode node = selectedNode();
        Entry e = (Entry)node.getUserObject();
        try {
            e.getParentCategory().removeEntry(e);
            if (e == edited) {
                editor.close();
                editor = null;
                edited = null;
                editorPane.setViewportView(null);
            }
            refresh((DefaultMutableTreeNode)node.getParent());
        } catch (CannotRemoveException ex) {
            JOptionPane.showMessageDialog(frame, ex.getMessage(), "Cannot remove", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Saves the open editor into the metadata and refreshes the tree.
     */
    private void saveEditor() {
        if (editor == null)
            return;
        editor.save();
        refresh(null);
    }

    /**
     * Rebuilds the nodes of the given category and of each category that reports changed
     * contents, repaints the others, and selects the entry of the open editor again.
     */
    private void refresh(DefaultMutableTreeNode changed) {
        ArrayList nodes = Collections.list(((DefaultMutableTreeNode)model.getRoot()).breadthFirstEnumeration());
        for (int i = 0; i < nodes.size(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.get(i);
            if (node.getRoot() != model.getRoot())
                continue;
            if (node == changed || node.getUserObject() instanceof Category
                    && ((Category)node.getUserObject()).isContentsChanged()) {
                node.removeAllChildren();
                addEntries(node);
                model.nodeStructureChanged(node);
            } else {
                model.nodeChanged(node);
            }
        }
        if (editor != null)
            select(editor.getMetaData());
    }

    /**
     * Selects the node of an entry, or of the entry that shows the metadata, if the tree has it.
     */
    private void select(Object entryOrData) {
        Enumeration e = ((DefaultMutableTreeNode)model.getRoot()).breadthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
            Object o = node.getUserObject();
            if (o == entryOrData || o instanceof Entry && entryOrData != null && ((Entry)o).getMetaData() == entryOrData) {
                TreePath path = new TreePath(node.getPath());
                tree.setSelectionPath(path);
                tree.scrollPathToVisible(path);
                return;
            }
        }
    }

    /**
     * Writes the descriptor, after offering to save the open editor's changes, and shows the
     * writer's warnings.
     */
    private void writeXML() {
        if (confirmSave())
            saveEditor();
        try {
            String[] warnings = write(plugin, data, folder, kind);
            StringBuffer text = new StringBuffer("Written to " + folder + ".");
            for (int i = 0; warnings != null && i < warnings.length; i++)
                text.append('\n').append(warnings[i]);
            JOptionPane.showMessageDialog(frame, text.toString(), "Descriptor", warnings == null
                || warnings.length == 0 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.WARNING_MESSAGE);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(frame, String.valueOf(ex), "Cannot write", JOptionPane.ERROR_MESSAGE);
        }
    }
}
