package org.ralvitra.deployer.plugins;

/**
 * Thrown when a category cannot create an entry.
 */
public class CannotCreateException extends Exception {
    public CannotCreateException(String message) {
        super(message);
    }
}
