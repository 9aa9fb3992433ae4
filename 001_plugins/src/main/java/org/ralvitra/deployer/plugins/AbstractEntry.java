package org.ralvitra.deployer.plugins;

/**
 * Base class for entries: no sub-categories, and the identity hash as identifier.
 */
public abstract class AbstractEntry implements Entry {
    /**
     * Returns no sub-categories.
     */
    public Category[] getSubCategories() {
        return new Category[0];
    }

    /**
     * Returns the identity hash of this entry.
     */
    public String getUniqueIdentifier() {
        return String.valueOf(System.identityHashCode(this));
    }

    /**
     * Releases the references of this entry. Does nothing here.
     */
    public void close() {
    }
}
