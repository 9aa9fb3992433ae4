/*
 * Tests how StoreManager reads an unpacked module folder: an EJB jar folder, a web archive folder
 * with WEB-INF/classes, WEB-INF/lib jars and loose files, and a connector folder with jars at its
 * root. The helpers build these folders from real class files: compile writes sources and runs the
 * system compiler with the test's own class path, and jar packs one compiled class into a jar.
 */
package org.ralvitra.deployer.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.ralvitra.deployer.plugins.ClassDescriptor;

/**
 * Reads module folders whose classes the test compiles against the API jars.
 */
class StoreManagerTest {

    @TempDir
    File dir;

    /**
     * Compiles the sources (pairs of class name and text) into the output folder.
     */
    static void compile(File src, File out, String... pairs) throws Exception {
        // Four fixed arguments plus one file per pair. Three pairs (six strings) make seven slots,
        // and the loop fills slots 4, 5 and 6 as i steps 0, 2, 4. An odd count of strings makes
        // pairs[i + 1] fail.
        String[] args = new String[pairs.length / 2 + 4];
        args[0] = "-d";
        args[1] = out.getPath();
        args[2] = "-cp";
        args[3] = System.getProperty("java.class.path");
        for (int i = 0; i < pairs.length; i += 2) {
            // The file name must match the public class name, so b.CartHome is written to
            // b/CartHome.java under src.
            File f = new File(src, pairs[i].replace('.', '/') + ".java");
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), pairs[i + 1]);
            args[4 + i / 2] = f.getPath();
        }
        out.mkdirs();
        // Null streams send compiler messages to the standard streams; run returns 0 only on
        // success, so a compile error fails here rather than later inside StoreManager.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
    }

    /**
     * Writes a jar holding one compiled class of the classes folder.
     */
    static void jar(File file, File classes, String path) throws Exception {
        file.getParentFile().mkdirs();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(file))) {
            // The entry name is the class file's path, such as r/Factory.class, which places class
            // r.Factory in the jar; no manifest is written.
            jar.putNextEntry(new JarEntry(path));
            jar.write(Files.readAllBytes(new File(classes, path).toPath()));
        }
    }

    static String[] names(Class[] classes) {
        String[] names = new String[classes.length];
        for (int i = 0; i < names.length; i++)
            names[i] = classes[i].getName();
        // Sorted so the assertions do not depend on the order StoreManager returns classes in.
        Arrays.sort(names);
        return names;
    }

    @Test
    void ejbJarFolderFindsImplementorsAndOtherClasses() throws Exception {
        File root = new File(dir, "jar");
        compile(new File(dir, "src"), root,
            "b.CartHome", "package b; public interface CartHome extends javax.ejb.EJBHome {}",
            "b.CartBean", "package b; public abstract class CartBean implements javax.ejb.SessionBean {}",
            "b.Util", "package b; public class Util {}");
        StoreManager store = new StoreManager(root, new ClassDescriptor[] {
            new ClassDescriptor(javax.ejb.EnterpriseBean.class, "Beans", true) });
        // EJBHome has no descriptor, yet getSubclasses still finds CartHome for it.
        assertArrayEquals(new String[] {"b.CartHome"}, names(store.getSubclasses(javax.ejb.EJBHome.class)));
        assertArrayEquals(new String[] {"b.CartBean"}, names(store.getSubclasses(javax.ejb.EnterpriseBean.class)));
        // CartBean, the one class matching the EnterpriseBean descriptor, is left out; CartHome,
        // whose type has no descriptor, stays.
        assertArrayEquals(new String[] {"b.CartHome", "b.Util"}, names(store.getOtherClasses()));
        // assertSame shows an API class resolves to the very Class object the test itself uses.
        assertSame(javax.ejb.EJBHome.class, store.getClass("javax.ejb.EJBHome"));
        assertEquals("b.Util", store.getClass("b.Util").getName());
        assertThrows(ClassNotFoundException.class, () -> store.getClass("b.Missing"));
    }

    @Test
    void warFolderReadsClassesAndLibJarsAndFilesByExtension() throws Exception {
        File root = new File(dir, "war");
        compile(new File(dir, "src"), new File(root, "WEB-INF/classes"),
            "w.Hello", "package w; public class Hello extends javax.servlet.GenericServlet {"
            + " public void service(javax.servlet.ServletRequest q, javax.servlet.ServletResponse r) {} }");
        File lib = new File(dir, "lib");
        compile(new File(dir, "src2"), lib, "l.Helper", "package l; public class Helper {}");
        // Helper is compiled outside the module and reaches it only inside WEB-INF/lib/h.jar, so
        // finding it proves the lib jars are read.
        jar(new File(root, "WEB-INF/lib/h.jar"), lib, "l/Helper.class");
        new File(root, "docs").mkdirs();
        Files.writeString(new File(root, "index.jsp").toPath(), "");
        Files.writeString(new File(root, "docs/a.jsp").toPath(), "");
        // a.jspx checks that only an exact extension matches: it must not appear under jsp.
        Files.writeString(new File(root, "docs/a.jspx").toPath(), "");
        StoreManager store = new StoreManager(root, new ClassDescriptor[] {
            new ClassDescriptor(javax.servlet.Servlet.class, "Servlets", true) });
        assertArrayEquals(new String[] {"w.Hello"}, names(store.getSubclasses(javax.servlet.Servlet.class)));
        assertArrayEquals(new String[] {"l.Helper"}, names(store.getOtherClasses()));
        String[] jsps = store.getFilesByExtension("jsp");
        Arrays.sort(jsps);
        assertArrayEquals(new String[] {"docs/a.jsp", "index.jsp"}, jsps);
        assertArrayEquals(new String[] {"WEB-INF/lib/h.jar"}, store.getFilesByExtension("jar"));
    }

    @Test
    void rarFolderReadsTheJarsAtItsRoot() throws Exception {
        File classes = new File(dir, "classes");
        compile(new File(dir, "src"), classes, "r.Factory",
            "package r; public abstract class Factory implements javax.resource.spi.ManagedConnectionFactory {}");
        File root = new File(dir, "rar");
        jar(new File(root, "factory.jar"), classes, "r/Factory.class");
        new File(root, "META-INF").mkdirs();
        Files.writeString(new File(root, "META-INF/ra.xml").toPath(), "<connector/>");
        // A null descriptor array still lets getSubclasses find a class held in a jar at the
        // folder's root.
        StoreManager store = new StoreManager(root, null);
        assertArrayEquals(new String[] {"r.Factory"},
            names(store.getSubclasses(javax.resource.spi.ManagedConnectionFactory.class)));
    }
}
