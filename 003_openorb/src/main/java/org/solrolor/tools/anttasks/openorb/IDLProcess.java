package org.solrolor.tools.anttasks.openorb;

import java.io.File;
import java.util.Vector;

import org.apache.tools.ant.AntClassLoader;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Java;
import org.apache.tools.ant.taskdefs.MatchingTask;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;
import org.apache.tools.ant.types.Reference;
import org.apache.tools.ant.util.FileUtils;

/**
 * Task to generate idl files from java compiled classes using the IDC from OpenORB
 */
public class IDLProcess extends MatchingTask {

    /** the name of the class which can perform a java to idl generation */
    private static final String JAVA_TO_IDL_CLASS =
            "org.openorb.rmi.compiler.JavaToIdl";

    /** the directory for destination files (required when scanning) */
    private File destDir = null;

    /** this is used to support '.java' -> '.idl' dependency processing */
    private File baseDir = null;

    /** the extension of the files that are generated */
    private String targetExtension = ".java";

    /** the input file  */
    private File inFile = null;

    /** the ouput file */
    private File outFile = null;

    /** the classpath to use for JavaToIdl */
    private Path classpath = null;

    /** forces generation even when the out file is up to date */
    private boolean force = false;

    /** utility class used for file operations */
    private FileUtils fileUtils;

    /** to scan or not to scan */
    private boolean performDirectoryScan = true;

    /* OpenORB switches */
    private boolean generateTies = false;
    private boolean generateStubs = false;
    private boolean processDependencies = false;
    private boolean generateBOAClasses = false;
    private boolean generateEJBExceptionMappings = false;
    private boolean generateOptimizedStubs = false;
    private boolean generateValueTypeDataMethods = false;
    private boolean generateIDLForRMI = false;
    private boolean quiet = false;

    /** list of idl files to process **/
    private FileSet idlDescriptions = null;
    private Vector idlFiles = null;

    /** path of base package to be is omitted when building command line **/
    private String packageName = null;

    /** verbosity level **/
    private boolean verbose = false;
    
    private Java j2idl = null;

    /**
     * constructor of the task
     */
    public IDLProcess () {
        fileUtils = FileUtils.newFileUtils();
    }

    public void setVerbose ( boolean b ) {
        this.verbose = b;
    }

    public void setPackageName ( String s ) {
        this.packageName = s;
    }

    public void setGenerateTies ( boolean bGenerateTies ) {
        this.generateTies = bGenerateTies;
    }

    public void setGenerateStubs ( boolean bGenerateStubs ) {
        this.generateStubs = bGenerateStubs;
    }

    public void setProcessDependencies ( boolean bProcessDependencies ) {
        this.processDependencies = bProcessDependencies;
    }

    public void setGenerateBOAClasses ( boolean bGenerateBOAClasses ) {
        this.generateBOAClasses = bGenerateBOAClasses;
    }

    public void setGenerateEJBExceptionMappings ( boolean bGenerateEJBExceptionMappings ) {
        this.generateEJBExceptionMappings = bGenerateEJBExceptionMappings;
    }

    public void setGenerateOptimizedStubs ( boolean bGenerateOptimizedStubs ) {
        this.generateOptimizedStubs = bGenerateOptimizedStubs;
    }

    public void setGenerateValueTypeDataMethods ( boolean g) {
        this.generateValueTypeDataMethods = g;
    }

    public void setGenerateIDLForRMI ( boolean g) {
        this.generateIDLForRMI = g;
    }

    public void setQuiet ( boolean b ) {
        this.quiet = b;
    }

    public void setIdlFiles ( Vector f ) {
        this.idlFiles = f;
    }

    /**
     * This returns the current FileSet, creating an empty one when none has been set.
     */
    public FileSet createIdlDescriptions () {
        if (this.idlDescriptions == null) {
            this.idlDescriptions = new FileSet();
            this.idlDescriptions.setProject(getProject());
        }
        return this.idlDescriptions;
    }

    public void setIdlDescriptions ( FileSet idlDescriptions ) {
        this.idlDescriptions = idlDescriptions;
    }

    /**
     * Adds the reference for the java files to be used for idl generation.
     * @param r the reference to the java sourcefiles
     */
    public void setIdlDescriptionsRef (Reference r) {
        createIdlDescriptions().setRefid(r);
    }

    public void setScanIncludedDirectories (boolean b) {
        performDirectoryScan = b;
    }

    /**
     * executes the processing of java files to idl files.
     * It only generates the files, when
     * <p>
     * 1. they do not exist
     * 2. the source is newer than the destination
     * 3. force is used
     *
     * @throws BuildException when any error occurs
     */
    public void execute() throws BuildException {

        // baseDir is filled in with the project directory when it is unset. The saved value is
        // restored in the finally block, so a reused task instance does not keep the defaulted
        // directory.
        File savedBaseDir = baseDir;

        try {

            if (baseDir == null) {
                baseDir = project.resolveFile(".");
            }

            // The explicit in/out pair takes priority over scanning and needs no destdir. Note
            // that the -d argument is still only added when destDir is set.
            if ((inFile != null) && (outFile != null)) {

                this.j2idl = (Java) project.createTask("java");
                process(inFile, outFile);
                return;
            }

            if (destDir == null) {
                String msg = "destdir attributes must be set!";
                throw new BuildException(msg);
            }

            // scan source directories for java files

            DirectoryScanner scanner = this.getDirectoryScanner(baseDir);
            log (
                    "Transforming into " + destDir,
                    Project.MSG_INFO);

            // A single Java task instance serves every file in this run, and each process call
            // configures it again.
            this.j2idl = (Java) project.createTask("java");
            String[] list = scanner.getIncludedFiles();

            for (int i = 0; i < list.length; i ++) {

                this.process(baseDir, list[i], destDir);

            }

            // Files directly inside each included directory are processed too, without recursion.
            // Subdirectories are skipped by the isDirectory check in process.
            if (performDirectoryScan) {

                // Process all the files inside the included directories
                String[] dirs = scanner.getIncludedDirectories();

                for (int i = 0; i < dirs.length; i ++) {

                    // File.list returns null when the path cannot be listed, which would fail the
                    // loop below.
                    list = new File(baseDir, dirs[i]).list();

                    for (int j = 0; j < list.length; j ++) {

                        this.process(baseDir, dirs[i] + File.separator + list[j], destDir);
                    }
                }
            }

        } finally {

            // Make sure we don't carry the field over to the next task

            baseDir = savedBaseDir;
        }
    }

    /**
     * used in combination with dest and source atribute to force transformation
     * @param force <code>true</code> when force is used. default <code>false</code>
     */
    public void setForce ( boolean force ) {
        this.force = force;
    }

    /**
     * Sets the basedir attribute
     *
     * @param dir the base directory when scanning for files to process
     */
    public void setBasedir (File dir) {
        this.baseDir = dir;
    }

    /**
     * the attribute destdir is the destination directory for the idl-file
     *
     * @param dir the desitination directory of the idl file
     */
    public void setDestdir (final File dir) {
        this.destDir = dir;
    }

    /**
     * The extension of the generated file.
     *
     * @param extension java file extension. default .java
     */
    public void setExtension (final String extension) {
        this.targetExtension = extension;
    }

    /**
     * a path from were classes to compile are referenced from
     *
     * @param classpath a path from were classes to compile are referenced from
     */
    public void setClasspath (final Path classpath) {
        // Repeated classpath attributes accumulate rather than replace each other.
        if (this.classpath == null) {
            this.classpath = classpath;
        } else {
            this.classpath.append(classpath);
        }
    }

    /**
     * gets the classpath to be use for this compilation.
     *
     * @return the prepared classpath to be compiled
     */
    public Path getClasspath () {
        return classpath;
    }

    /**
     * Adds a path for classpath
     *
     * @return <code>Path</code> the path to be augmented by this method
     */
    public Path createClasspath () {

        // The root Path is created lazily. Each call returns a new nested element that is appended
        // to it.
        if (this.classpath == null) {
            this.classpath = new Path(getProject());
        }

        return this.classpath.createPath();
    }

    /**
     * Adds the reference for classpath
     * @param r the reference to be added to this path
     */
    public void setClasspathRef (Reference r) {
        createClasspath().setRefid(r);
    }

    /**
     * adds a path to be appended to the current classpath
     * @param p the path to be appended to the current classpath
     */
    public void addClasspath (Path p) {
        this.createClasspath().append(p);
    }

    /**
     * Sets the out attribute of the task
     * @param outFile the output file attribute
     */
    public void setOut (File outFile) {
        this.outFile = outFile;
    }

    /**
     * Sets the in file of the idl task
     * @param inFile the in file task attribute
     */
    public void setIn (File inFile) {
        this.inFile = inFile;
    }

    /**
     * Initializes the task
     * @throws org.apache.tools.ant.BuildException If an error occurs
     */
    public void init() throws BuildException {
        super.init();
    }

    /**
     * executes the JavaToIdl tool to generate the idl file
     *
     * @param baseDir the base directory where java files are located
     * @param filename the filename of the java file
     * @param destDir the destinationdirectory of the compiled java file
     *
     * @throws BuildException if an error occurs
     */
    private synchronized void process (final File baseDir,
                                       final String filename,
                                       final File destDir)
            throws BuildException {

        // These are declared outside the try block so the catch block can name and delete the
        // output file.
        File inFile = null;
        File outFile = null;
        String fileExt = this.targetExtension;

        try {

            inFile = new File (baseDir, filename);

            // Entries listed from included directories may themselves be directories. They are
            // skipped rather than passed to JavaToIdl.
            if (inFile.isDirectory()) {

                localLog (
                        "Skipping " + inFile
                        + " it is a directory.", Project.MSG_VERBOSE);

                return;
            }

            // here we do not use the filemapper. just calculate the path for the java file
            // to be generated from the operation interface name

            // checkes when the filename contains a path character (linux) it seperates
            // the path and generates the idl file at this location with proper extension

            int dotPos = filename.lastIndexOf('.');

            if (dotPos > 0) {

                // If filename has no separator, locLastFileSeperator is -1 and the path is empty:
                // the file lies directly in baseDir.
                int locLastFileSeperator =
                        filename.lastIndexOf(File.separator);

                String path =
                        filename.substring(0, Math.max(locLastFileSeperator, 0));

                String fileNameWithoutExtension =
                        filename.substring(locLastFileSeperator + 1, dotPos);

                outFile = new File (
                        destDir,
                        File.separator
                        + path
                        + File.separator
                        + "_"
                        + fileNameWithoutExtension
                        + "_Stub"
                        + fileExt);

            } else {

                int locLastFileSeperator =
                        filename.lastIndexOf(File.separator);

                String path = filename.substring(0, Math.max(locLastFileSeperator, 0));

                String fileNameWithoutExtension =
                        filename.substring(
                        locLastFileSeperator + 1,
                        filename.length());

                outFile = new File (
                        destDir,
                        File.separator
                        + path
                        + File.separator
                        + "_"
                        + fileNameWithoutExtension
                        + "_Stub"
                        + fileExt);
            }

            // A missing outFile reports lastModified 0, so a not-yet-generated file is always
            // regenerated.
            if (
                    this.force
                    || (inFile.lastModified() > outFile.lastModified())) {

                this.ensureDirectoryFor(outFile);

                log("Processing " + inFile + " to " + outFile);

                // build the command line for executing the JavaToIdl tool

                Vector args = new Vector();

                // process dependencies

                if (this.processDependencies ) {

                    args.add("-all");
                }

                // be quiet on compiler execution

                if (this.quiet) {

                    args.add("-silence");
                }

                if (this.generateStubs) {

                    args.add("-stub");
                }

                if (this.generateTies) {

                    args.add("-tie");
                }

                // IDL output is suppressed unless it is explicitly requested through
                // generateIDLForRMI.
                if (!this.generateIDLForRMI) {

                    args.add("-noidl");
                }

                if (this.destDir != null) {

                    args.add("-d");

                    args.add(this.destDir.getAbsolutePath());
                }

                if (this.generateBOAClasses) {

                    args.add("-boa");
                }

                if (this.generateEJBExceptionMappings) {

                    args.add("-ejb");
                }

                if (this.generateOptimizedStubs) {

                    args.add("-local");
                }

                // Value type data methods are suppressed by default and are emitted only when
                // requested.
                if (!this.generateValueTypeDataMethods) {

                    args.add("-no_value_meth");
                }

                // CAUTION: These args have to proceed the files to process

                // add the files to the command to execute

                String inFileAsString = inFile.getAbsolutePath();

                // The class name passed to JavaToIdl is derived from the absolute path of the
                // source. Separators become dots, the last extension is dropped, and everything
                // before the first occurrence of packageName is cut off. For example, with
                // packageName "com.acme" and a file C:\src\com\acme\Foo.class, the path becomes
                // C:.src.com.acme.Foo.class, then C:.src.com.acme.Foo, then com.acme.Foo.
                // When packageName is unset or does not appear in the dotted path, the class name
                // is the file's path below baseDir.
                if (inFileAsString.indexOf("\\") > 0) {

                    String inFileWithoutSlash =
                            inFileAsString.replace('\\', '.');

                    int lastDotLoc = inFileWithoutSlash.lastIndexOf(".");

                    String inFileWithoutSuffix =
                            inFileWithoutSlash.substring(0, lastDotLoc);

                    int packageLoc = packageName == null ? -1 : inFileWithoutSuffix.indexOf(packageName);

                    String inFileWithoutPrefix =
                            inFileWithoutSuffix.substring(packageLoc < 0
                                    ? baseDir.getAbsolutePath().length() + 1 : packageLoc,
                                    inFileWithoutSuffix.length());

                    args.add(inFileWithoutPrefix);

                    localLog(
                            "Added class -> "
                            + inFileWithoutPrefix + " for processing.");

                } else {

                    String inFileWithoutSlash =
                            inFileAsString.replace('/', '.');

                    int lastDotLoc = inFileWithoutSlash.lastIndexOf(".");

                    String inFileWithoutSuffix =
                            inFileWithoutSlash.substring(0, lastDotLoc);

                    int packageLoc = packageName == null ? -1 : inFileWithoutSuffix.indexOf(packageName);

                    String inFileWithoutPrefix =
                            inFileWithoutSuffix.substring(packageLoc < 0
                                    ? baseDir.getAbsolutePath().length() + 1 : packageLoc,
                                    inFileWithoutSuffix.length());

                    args.add(inFileWithoutPrefix);

                    localLog(
                            "Added class -> "
                            + inFileWithoutPrefix + " for processing.");
                }

                // prepare the argument list from the vector

                StringBuffer buffer = new StringBuffer();

                String[] argsArray = new String[args.size()];
                
                for (int i = 0; i < args.size(); i ++) {

                    // Each argument is joined with a newline for the log. The command line holds
                    // the flags first and the class name last.
                    buffer.append ("\n").append(args.elementAt(i));

                    argsArray[i] = args.elementAt(i).toString();
                }

                localLog(
                        "Excecuting JavaToIdl tool with the " +
                        "following arguments: " + buffer.toString());

                // dump all information that is needed for proper compilation

                localLog("Classpath has the following entries:\n");

                // Without a classpath there is nothing to list: JavaToIdl then runs on the class
                // path of its environment.
                String[] systemEntries = this.classpath == null ? new String[0]
                        : this.classpath.concatSystemClasspath().list();

                for (int i = 0; i < systemEntries.length; i ++) {

                    this.localLog("  "+systemEntries[i] + "\n");
                }
         

                // fire the execution of the JavaToIdl tool

                this.j2idl.setTaskName(this.getTaskName());
                // JavaToIdl runs in a separate JVM. With failonerror set, a non-zero exit also
                // raises an error inside executeJava.
                this.j2idl.setFork(true);
                this.j2idl.setClassname(JAVA_TO_IDL_CLASS);
                this.j2idl.setFailonerror(true);

                // The same Java task serves every file of this execute, so the arguments of the
                // previous file are cleared first. Each argument stays whole, spaces included.
                this.j2idl.clearArgs();
                for (int i = 0; i < argsArray.length; i ++) {
                    this.j2idl.createArg().setValue(argsArray[i]);
                }
                
                if (this.getClasspath() != null) {
                    this.j2idl.setClasspath(this.getClasspath());
                }
                
                // This explicit check covers a non-zero result that executeJava returns without
                // throwing.
                if (this.j2idl.executeJava() != 0) {

                    throw new BuildException ("Execution of JavaToIdl failed.");
                }

            } else {

                // the generated file is up to date

                this.localLog("Java file is allready up to date. No need to generate it again.");
            }

        } catch (final Exception ex) {

            this.localLog("Failed to process " + inFile, Project.MSG_INFO);
            ex.printStackTrace();

            if (outFile != null) {

                // Deleting the output forces regeneration on the next build instead of trusting a
                // partial file.
                outFile.delete();
            }

            throw new BuildException(ex);
        }
    }

    /**
     * executes the JavaToIdl tool to generate the idl file
     *
     * @param inFile the java file used for idl generation
     * @param outFile the output generated idl file generated from java file
     *
     * @throws BuildException if an error occurs
     */
    private synchronized void process (final File inFile,
                                       final File outFile)
            throws BuildException {

        try {

            this.localLog ("In file " + inFile + " time: " + inFile.lastModified(), Project.MSG_DEBUG);
            this.localLog ("Out file " + outFile + " time: " + outFile.lastModified(), Project.MSG_DEBUG);

            // The file is regenerated only when forced or when the input is newer; a missing
            // outFile counts as time 0.
            if ( force || (inFile.lastModified() > outFile.lastModified())) {

                this.ensureDirectoryFor(outFile);

                log("Processing " + inFile + " to " + outFile, Project.MSG_INFO);

                // compose vector with all parameters to be used by the JavaToIdl tool

                Vector args = new Vector();

                // process dependencies

                if (this.processDependencies ) {

                    args.add("-all");
                }

                // be quiet on compiler execution

                if (this.quiet) {

                    args.add("-silence");
                }

                if (this.generateStubs) {

                    args.add("-stub");
                }

                if (this.generateTies) {

                    args.add("-tie");
                }

                if (!this.generateIDLForRMI) {

                    args.add("-noidl");
                }

                if (this.destDir != null) {

                    args.add("-d");

                    args.add(this.destDir.getAbsolutePath());
                }

                if (this.generateBOAClasses) {

                    args.add("-boa");
                }

                if (this.generateEJBExceptionMappings) {

                    args.add("-ejb");
                }

                if (this.generateOptimizedStubs) {

                    args.add("-local");
                }

                if (!this.generateValueTypeDataMethods) {

                    args.add("-no_value_meth");
                }

                // CAUTION: These args have to proceed the files to process

                // add the files to the command to execute

                String inFileAsString = inFile.getAbsolutePath();

                // The class name is built the same way as in the scanning variant. It keeps the
                // text from the first occurrence of packageName to the end, after dropping the
                // last extension. If packageName is unset or absent, it keeps the path below
                // baseDir.
                if (inFileAsString.indexOf("\\") > 0) {

                    String inFileWithoutSlash =
                            inFileAsString.replace('\\', '.');

                    int lastDotLoc = inFileWithoutSlash.lastIndexOf(".");

                    String inFileWithoutSuffix =
                            inFileWithoutSlash.substring(0, lastDotLoc);

                    int packageLoc = packageName == null ? -1 : inFileWithoutSuffix.indexOf(packageName);

                    String inFileWithoutPrefix =
                            inFileWithoutSuffix.substring(packageLoc < 0
                                    ? baseDir.getAbsolutePath().length() + 1 : packageLoc,
                                    inFileWithoutSuffix.length());

                    args.add(inFileWithoutPrefix);

                    localLog(
                            "Added class -> "
                            + inFileWithoutPrefix + " for processing.");

                } else {

                    String inFileWithoutSlash =
                            inFileAsString.replace('/', '.');

                    int lastDotLoc = inFileWithoutSlash.lastIndexOf(".");

                    String inFileWithoutSuffix =
                            inFileWithoutSlash.substring(0, lastDotLoc);

                    int packageLoc = packageName == null ? -1 : inFileWithoutSuffix.indexOf(packageName);

                    String inFileWithoutPrefix =
                            inFileWithoutSuffix.substring(packageLoc < 0
                                    ? baseDir.getAbsolutePath().length() + 1 : packageLoc,
                                    inFileWithoutSuffix.length());

                    args.add(inFileWithoutPrefix);

                    localLog(
                            "Added class -> "
                            + inFileWithoutPrefix + " for processing.");
                }

                // prepare the argument list from the vector

                StringBuffer buffer = new StringBuffer();

                String[] argsArray = new String[args.size()];

                for (int i = 0; i < args.size(); i ++) {

                    buffer.append ("\n").append(args.elementAt(i));

                    argsArray[i] = args.elementAt(i).toString();
                }

                localLog(
                        "Excecuting JavaToIdl tool with the " +
                        "following arguments: " + buffer.toString());

                // dump all information that is needed for proper compilation

                localLog("Classpath has the following entries:\n");

                String[] systemEntries = this.classpath == null ? new String[0]
                        : this.classpath.concatSystemClasspath().list();

                for (int i = 0; i < systemEntries.length; i ++) {

                    this.localLog("  "+systemEntries[i] + "\n");
                }


                // fire the execution of the JavaToIdl tool

                this.j2idl.setTaskName(this.getTaskName());
                this.j2idl.setFork(true);
                this.j2idl.setClassname(JAVA_TO_IDL_CLASS);
                this.j2idl.setFailonerror(true);

                // Each argument stays whole, spaces included.
                for (int i = 0; i < argsArray.length; i ++) {
                    this.j2idl.createArg().setValue(argsArray[i]);
                }
                
                if (this.getClasspath() != null) {
                    this.j2idl.setClasspath(this.getClasspath());
                }
                
                if (this.j2idl.executeJava() != 0) {

                    throw new BuildException ("Execution of JavaToIdl failed.");
                }

            } else {

                // the generated file is up to date

                this.localLog("Java is allready up to date. No need to generate it again.");
            }

        } catch (final Exception ex) {

            this.localLog("Failed to process " + inFile, Project.MSG_INFO);
            ex.printStackTrace();

            if (outFile != null) {

                outFile.delete();
            }

            throw new BuildException(ex);
        }
    }

    /**
     * loader for the OpenORB Idc class
     *
     * @param classname the name of the class to be loaded
     * @return <code>Class</code> the class to be loaded
     */
    private Class loadClass(String classname) throws Exception
    {
        if (classpath == null)
            return Class.forName(classname);

        // When a classpath is given, the class is loaded through a fresh Ant loader over that path
        // and is initialised before it is returned.
        AntClassLoader al = new AntClassLoader(project, classpath);
        Class c = al.loadClass(classname);
        AntClassLoader.initializeClass(c);
        return c;
    }

    /**
     * Check the configuration of this task
     *
     * @throws BuildException if the task configuration is not valid
     */
    private void checkConfiguration() throws BuildException {
    }

    /**
    * Ensure the directory of the target file exists. If the directory of the
    * target file cannot be created, an exception is thrown.
    *
    * @param targetFile the target file
    * @exception BuildException thrown in unable to create directory
    */
   private void ensureDirectoryFor( File targetFile ) throws BuildException  {

       File directory = this.fileUtils.getParentFile( targetFile );

       // A directory that already exists is accepted; the build fails only when creation is needed
       // and does not succeed.
       if ((directory.exists() == false) && (directory.mkdirs() == false)) {

           throw new BuildException (
                   "Unable to create directory: "
                   + directory.getAbsolutePath());
       }
   }


   private void localLog (String message ) {

       // These messages appear only when the verbose attribute is set, whatever Ant's own log
       // level is.
       if (this.verbose) {

           this.log(message);
       }
   }


   private void localLog (String message, int level ) {

       if (this.verbose) {

           this.log(message, level);
       }
   }
}
