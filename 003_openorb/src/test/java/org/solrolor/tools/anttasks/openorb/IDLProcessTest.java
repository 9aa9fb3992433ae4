/*
 * Runs the IDLProcess Ant task inside a real Project and checks the stub files it writes under a
 * temporary folder. bare builds and initialises the project, registers the task and creates it
 * through the project. It also keeps every logged message that contains "Executing '", so the
 * tests can count forked runs and inspect their command lines. task adds a class path made of the
 * test classes plus the jars listed in target/idl.classpath, and pair sets one input class, one
 * output file and the dest folder. The tests cover single pairs, include scans, basedir and
 * package-name handling, up-to-date skipping with force, and failures.
 */
package org.solrolor.tools.anttasks.openorb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs IDLProcess as Ant does, forking the JavaToIdl stand-in (rmic) over the fixture interfaces.
 */
class IDLProcessTest {

    /**
     * This is resolved once against the working directory, so every path handed to the task is
     * absolute.
     */
    static final File CLASSES = new File("target/test-classes").getAbsoluteFile();
    /**
     * The fixture classes sit at this path below CLASSES, and their stubs land at the same path
     * below the dest folder.
     */
    static final String PKG = "org/solrolor/tools/anttasks/openorb/fixture/";

    @TempDir
    File dest;

    /** the command lines of the JVMs that the task forks */
    List<String> commands = new ArrayList<>();

    IDLProcess bare() {
        Project project = new Project();
        project.init();
        project.addBuildListener(new DefaultLogger() {
            public void messageLogged(BuildEvent event) {
                // Only messages containing "Executing '" are kept; commands later counts and
                // splits them.
                if (event.getMessage().contains("Executing '")) {
                    commands.add(event.getMessage());
                }
            }
        });
        project.addTaskDefinition("idlprocess", IDLProcess.class);
        // Creating the task through the project sets its project, which task() reads through
        // getProject.
        IDLProcess task = (IDLProcess) project.createTask("idlprocess");
        task.setPackageName("org.solrolor");
        task.setGenerateStubs(true);
        return task;
    }

    IDLProcess task() throws Exception {
        IDLProcess task = bare();
        // The file holds a list of jars joined by path separators, and trim drops its trailing
        // line break.
        String jars = Files.readString(new File("target/idl.classpath").toPath()).trim();
        task.setClasspath(new Path(task.getProject(), CLASSES + File.pathSeparator + jars));
        return task;
    }

    IDLProcess pair(File in, File out) throws Exception {
        IDLProcess task = task();
        task.setIn(in);
        task.setOut(out);
        task.setDestdir(dest);
        return task;
    }

    @Test
    void pairWritesStub() throws Exception {
        File out = new File(dest, PKG + "_Echo_Stub.java");
        pair(new File(CLASSES, PKG + "Echo.class"), out).perform();
        assertTrue(Files.readString(out.toPath()).contains("class _Echo_Stub"));
    }

    @Test
    void scanWritesOneStubPerIncludedClass() throws Exception {
        IDLProcess task = task();
        // The folder name contains a space, so the scan runs with a path that has a space in it.
        File destdir = new File(dest, "scan out");
        task.setBasedir(CLASSES);
        task.setDestdir(destdir);
        task.setIncludes("**/fixture/*.class");
        task.perform();
        String[] names = new File(destdir, PKG).list();
        java.util.Arrays.sort(names);
        // Sorting first, because File.list returns names in no fixed order.
        assertArrayEquals(new String[] {"_Echo_Stub.java", "_Ping_Stub.java"}, names);
        // one JavaToIdl run per class, each with its own class alone
        assertEquals(2, commands.size());
        for (String command : commands) {
            // Splitting on "fixture." gives one more piece than there are matches, so 1 means each
            // command names exactly one fixture class.
            assertEquals(1, command.split("fixture\\.").length - 1, command);
        }
    }

    @Test
    void classDirectlyInBasedirIsProcessed() throws Exception {
        IDLProcess task = task();
        // basedir is the fixture package folder itself, yet the stub still lands under the full
        // package path in dest.
        task.setBasedir(new File(CLASSES, PKG));
        task.setDestdir(dest);
        task.setIncludes("Echo.class");
        task.perform();
        assertTrue(new File(dest, PKG + "_Echo_Stub.java").exists());
    }

    @Test
    void withoutPackageNameTheClassNameIsThePathBelowBasedir() throws Exception {
        IDLProcess task = task();
        // With no package name, the class name comes from the path below basedir, for example
        // .../fixture/Ping.class gives ...fixture.Ping.
        task.setPackageName(null);
        task.setBasedir(CLASSES);
        task.setDestdir(dest);
        task.setIncludes("**/fixture/Ping.class");
        task.perform();
        assertTrue(new File(dest, PKG + "_Ping_Stub.java").exists());
    }

    @Test
    void withoutClasspathJavaToIdlRunsOnTheEnvironmentsClassPath() throws Exception {
        // No class path is set on this task.
        IDLProcess task = bare();
        File out = new File(dest, PKG + "_Echo_Stub.java");
        task.setIn(new File(CLASSES, PKG + "Echo.class"));
        task.setOut(out);
        task.setDestdir(dest);
        task.perform();
        assertTrue(out.exists());
    }

    @Test
    void upToDateStubIsSkippedUnlessForced() throws Exception {
        File in = new File(CLASSES, PKG + "Ping.class");
        File out = new File(dest, PKG + "_Ping_Stub.java");
        pair(in, out).perform();
        // out is rewritten after in, so it is newer, and the next run without force leaves "old"
        // in place.
        Files.writeString(out.toPath(), "old");
        pair(in, out).perform();
        assertEquals("old", Files.readString(out.toPath()));
        IDLProcess forced = pair(in, out);
        forced.setForce(true);
        forced.perform();
        assertTrue(Files.readString(out.toPath()).contains("class _Ping_Stub"));
    }

    @Test
    void scanWithoutDestdirFails() throws Exception {
        IDLProcess task = task();
        task.setBasedir(CLASSES);
        BuildException e = assertThrows(BuildException.class, task::perform);
        assertEquals("destdir attributes must be set!", e.getMessage());
    }

    @Test
    void failedGenerationDeletesOutFileAndFails() throws Exception {
        // in lies under dest and holds text that is not a class file, so generation fails. The
        // pre-existing out must be gone afterwards.
        File in = new File(dest, "org/solrolor/Missing.class");
        File out = new File(dest, "org/solrolor/_Missing_Stub.java");
        in.getParentFile().mkdirs();
        Files.writeString(out.toPath(), "stale");
        Files.writeString(in.toPath(), "not a class");
        IDLProcess task = pair(in, out);
        task.setForce(true);
        assertThrows(BuildException.class, task::perform);
        assertFalse(out.exists());
    }
}
