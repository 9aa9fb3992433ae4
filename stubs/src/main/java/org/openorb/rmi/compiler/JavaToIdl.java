package org.openorb.rmi.compiler;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import org.glassfish.rmic.Main;

/**
 * Stand-in for OpenORB's Java-to-IDL compiler (org.openorb.rmi.compiler.JavaToIdl), which no
 * registry serves. Only main is here; it hands the work on to GlassFish's rmic.
 * <p>
 * Arguments: flags, then class names. A flag or class seen twice counts once.
 * <ul>
 * <li>-stub: IIOP stubs (rmic -iiop, sources kept, not compiled): _Name_Stub.java under -d</li>
 * <li>without -noidl: the .idl file too (rmic -idl)</li>
 * <li>-d DIR: rmic -d DIR (created when missing); default the current directory</li>
 * <li>-silence: rmic -nowarn</li>
 * <li>-no_value_meth: rmic -noValueMethods (with the .idl only)</li>
 * <li>without -boa: rmic -poa; without -local: rmic -nolocalstubs (with -stub only)</li>
 * <li>-all, -tie, -ejb and any other flag: accepted and ignored (rmic has no counterpart)</li>
 * </ul>
 * rmic always regenerates (-always): the caller decides what is out of date. The classes are
 * looked up on this JVM's class path, which must also hold the org.omg classes. Exits 1 when
 * rmic fails.
 */
public class JavaToIdl {

    public static void main(String[] args) {
        Set flags = new LinkedHashSet();
        Set classes = new LinkedHashSet();
        String dir = ".";
        for (int i = 0; i < args.length; i++) {
            if ("-d".equals(args[i]) && i + 1 < args.length) {
                dir = args[++i];
            } else if (args[i].startsWith("-")) {
                flags.add(args[i]);
            } else {
                classes.add(args[i]);
            }
        }
        new File(dir).mkdirs();
        String cp = System.getProperty("java.class.path");
        Set rmic = new LinkedHashSet();
        rmic.add("-always");
        if (flags.contains("-stub")) {
            rmic.add("-iiop");
            rmic.add("-Xnocompile");
            if (!flags.contains("-boa")) rmic.add("-poa");
            if (!flags.contains("-local")) rmic.add("-nolocalstubs");
        }
        if (!flags.contains("-noidl")) {
            rmic.add("-idl");
            if (flags.contains("-no_value_meth")) rmic.add("-noValueMethods");
        }
        if (flags.contains("-silence")) rmic.add("-nowarn");
        if (!rmic.contains("-iiop") && !rmic.contains("-idl")) return;
        String[] line = new String[rmic.size() + 4 + classes.size()];
        int n = 0;
        for (Object o : rmic) line[n++] = (String) o;
        line[n++] = "-d";
        line[n++] = dir;
        line[n++] = "-classpath";
        line[n++] = cp;
        for (Object o : classes) line[n++] = (String) o;
        if (!new Main(System.out, "rmic").compile(line)) {
            System.exit(1);
        }
    }
}
