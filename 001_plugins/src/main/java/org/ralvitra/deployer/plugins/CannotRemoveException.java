package org.ralvitra.deployer.plugins;

/**
 * Thrown when a category cannot remove an entry.
 */
public class CannotRemoveException extends Exception {
    public CannotRemoveException(String message) {
        super(message);
    }
}
