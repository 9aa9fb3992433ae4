package org.ralvitra.deployer.plugins;

/**
 * A group of entries of one kind, with the action that edits them.
 */
public interface Category {
    /**
     * Returns true when an entry was created, removed or saved since the last call.
     */
    boolean isContentsChanged();

    /**
     * Marks the contents as changed.
     */
    void setContentsChanged();

    /**
     * Returns the text of the command that creates an entry.
     */
    String getCreateDescription();

    /**
     * Creates a new entry with its metadata and returns it.
     */
    Entry createEntry() throws CannotCreateException;

    /**
     * Returns the action that edits the entries of this category.
     */
    EditAction editEntry();

    /**
     * Returns the entries of this category.
     */
    Entry[] getEntries();

    /**
     * Removes an entry and its metadata.
     */
    void removeEntry(Entry entry) throws CannotRemoveException;

    /**
     * Returns the displayable name of this category.
     */
    String getName();

    /**
     * Returns the entry this category belongs to, or null for a top-level category.
     */
    Entry getParentEntry();

    /**
     * Returns the plugin of this category.
     */
    Plugin getPlugin();
}
