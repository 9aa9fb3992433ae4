package org.ralvitra.deployer.plugins;

/**
 * Opens an editor on an entry.
 */
public interface EditAction {
    /**
     * Returns the displayable name of this action.
     */
    String getName();

    /**
     * Returns a longer text that tells the user what is edited.
     */
    String getDescription();

    /**
     * Returns an editor loaded with the metadata of the entry.
     */
    Editor execute(Entry source);
}
