/*
 * Tests the deployer's start path without opening a window, each test in a fresh temporary folder.
 * Deployer.open picks a plugin by module kind and roots its store at the folder, buildTree turns a
 * plugin's metadata into a Swing tree, and write stores the descriptor under the folder where the
 * module kind places it.
 */
package org.ralvitra.deployer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.MetaData;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.PluginManager;
import org.ralvitra.deployer.plugins.j2ee12.J2ee12Plugin;

/**
 * The start, without its window: choosing the plugin, building the tree and writing the
 * descriptor.
 */
class DeployerTest {

    @TempDir
    File dir;

    @Test
    void j2ee12PluginRegistersWhenLoadedAndHandsOutThePluginOfEachKind() throws Exception {
        Plugin ejb = Deployer.open("ejb", dir);
        assertTrue(Arrays.stream(PluginManager.getPlugins()).anyMatch(p -> p instanceof J2ee12Plugin));
        assertEquals("ejb-jar.xml", ejb.getXMLFileName());
        assertEquals("web.xml", Deployer.open("war", dir).getXMLFileName());
        Plugin rar = Deployer.open("rar", dir);
        assertEquals("ra.xml", rar.getXMLFileName());
        // The plugin's store is rooted at exactly the folder passed to open, not at a subfolder.
        assertEquals(dir, rar.getStoreManager().getRoot());
        assertThrows(IllegalArgumentException.class, () -> Deployer.open("ear", dir));
    }

    @Test
    void treeShowsMainEntryCategoriesEntriesAndTheirSubCategories() throws Exception {
        Plugin plugin = Deployer.open("ejb", dir);
        MetaData data = plugin.getMetaDataInstance();
        Category beans = plugin.getCategories(data)[0];
        // Creating one entry in the first category gives that category's node exactly one child to
        // check.
        Entry bean = beans.createEntry();
        DefaultMutableTreeNode root = Deployer.buildTree(plugin, data);
        assertEquals(plugin.getMainConfigEntry(data).toString(), root.toString());
        assertEquals(plugin.getCategories(data).length, root.getChildCount());
        DefaultMutableTreeNode cat = (DefaultMutableTreeNode)root.getChildAt(0);
        assertEquals(beans.getName(), cat.toString());
        assertEquals(1, cat.getChildCount());
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)cat.getChildAt(0);
        assertEquals(bean.toString(), node.toString());
        // The sub categories come from the node's user object, so the tree keeps the Entry itself
        // there rather than only a label.
        Category[] subs = ((Entry)node.getUserObject()).getSubCategories();
        assertTrue(subs.length > 0);
        assertEquals(subs.length, node.getChildCount());
        assertEquals(subs[0].getName(), node.getChildAt(0).toString());
    }

    @Test
    void writePutsTheDescriptorInWebInfForAWarAndInMetaInfOtherwise() throws Exception {
        // Both kinds write into the same folder, and each row reads back only its own path, so the
        // war file in WEB-INF cannot stand in for a missing META-INF file.
        String[][] cases = {{"war", "WEB-INF/web.xml", "web-app"}, {"ejb", "META-INF/ejb-jar.xml", "ejb-jar"}};
        for (int i = 0; i < cases.length; i++) {
            Plugin plugin = Deployer.open(cases[i][0], dir);
            // A fresh, unedited metadata instance is enough to produce a parseable file with the
            // expected root element.
            Deployer.write(plugin, plugin.getMetaDataInstance(), dir, cases[i][0]);
            File file = new File(dir, cases[i][1]);
            assertEquals(cases[i][2], DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(file).getDocumentElement().getTagName());
        }
    }
}
