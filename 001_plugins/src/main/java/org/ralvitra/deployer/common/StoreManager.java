package org.ralvitra.deployer.common;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.ralvitra.deployer.plugins.ClassDescriptor;

/**
 * The classes and files of one module folder: an exploded EJB JAR or RAR, whose classes lie at
 * its root and in the *.jar files there, or a WAR, whose classes lie in WEB-INF/classes and
 * WEB-INF/lib/*.jar. The classes are loaded by a class loader whose parent is the deployer's own,
 * so that API classes are the same on both sides.
 */
public class StoreManager {
    private File root;
    private ClassLoader loader;
    private Class[] classes;
    private ClassDescriptor[] interesting;

    /**
     * @param root         the module folder
     * @param interesting  the types the module's plugin looks for
     */
    public StoreManager(File root, ClassDescriptor[] interesting) throws IOException {
        this.root = root;
        this.interesting = interesting;
        ArrayList urls = new ArrayList();
        ArrayList names = new ArrayList();
        File classDir = new File(root, "WEB-INF/classes");
        File libDir = new File(root, "WEB-INF/lib");
        if (!classDir.isDirectory() && !libDir.isDirectory())
            classDir = libDir = root;
        if (classDir.isDirectory()) {
            urls.add(classDir.toURI().toURL());
            addClassNames(classDir, "", names);
        }
        File[] jars = libDir.listFiles();
        for (int i = 0; jars != null && i < jars.length; i++) {
            if (!jars[i].getName().endsWith(".jar"))
                continue;
            urls.add(jars[i].toURI().toURL());
            JarFile jar = new JarFile(jars[i]);
            for (Enumeration e = jar.entries(); e.hasMoreElements(); ) {
                String name = ((JarEntry)e.nextElement()).getName();
                if (name.endsWith(".class"))
                    names.add(toClassName(name));
            }
            jar.close();
        }
        loader = new URLClassLoader((URL[])urls.toArray(new URL[urls.size()]),
                                    StoreManager.class.getClassLoader());
        ArrayList loaded = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            try {
                loaded.add(Class.forName((String)names.get(i), false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class whose dependencies are missing is left out
            }
        }
        classes = (Class[])loaded.toArray(new Class[loaded.size()]);
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static void addClassNames(File dir, String prefix, ArrayList names) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String path = prefix + files[i].getName();
            if (files[i].isDirectory())
                addClassNames(files[i], path + "/", names);
            else if (path.endsWith(".class"))
                names.add(toClassName(path));
        }
    }

    private static void addFiles(File dir, String prefix, String suffix, ArrayList found) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String path = prefix + files[i].getName();
            if (files[i].isDirectory())
                addFiles(files[i], path + "/", suffix, found);
            else if (path.endsWith(suffix))
                found.add(path);
        }
    }

    /**
     * Returns the module folder.
     */
    public File getRoot() {
        return root;
    }

    /**
     * Loads a class of the module, or of the deployer's class path.
     */
    public Class getClass(String name) throws ClassNotFoundException {
        return Class.forName(name, false, loader);
    }

    /**
     * Returns the module's classes that are assignable to the type, the type itself left out.
     */
    public Class[] getSubclasses(Class type) {
        ArrayList found = new ArrayList();
        for (int i = 0; i < classes.length; i++)
            if (type.isAssignableFrom(classes[i]) && !type.equals(classes[i]))
                found.add(classes[i]);
        return (Class[])found.toArray(new Class[found.size()]);
    }

    /**
     * Returns the module's classes that none of the plugin's interesting classes match.
     */
    public Class[] getOtherClasses() {
        ArrayList found = new ArrayList();
        outer:
        for (int i = 0; i < classes.length; i++) {
            for (int j = 0; interesting != null && j < interesting.length; j++)
                if (interesting[j].matches(classes[i]))
                    continue outer;
            found.add(classes[i]);
        }
        return (Class[])found.toArray(new Class[found.size()]);
    }

    /**
     * Returns the module's files with the extension (given without its dot), as paths relative
     * to the module folder, with '/' between folders.
     */
    public String[] getFilesByExtension(String extension) {
        ArrayList found = new ArrayList();
        addFiles(root, "", "." + extension, found);
        return (String[])found.toArray(new String[found.size()]);
    }
}
