package org.ralvitra.deployer.plugins;

/**
 * A kind of file a plugin looks for in a module; no plugin names one.
 */
public class FileDescriptor {
}
