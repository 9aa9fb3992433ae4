package org.ralvitra.deployer.plugins;

/**
 * One node of a plugin's tree: a main config entry, or an entry of a category.
 */
public interface Entry {
    /**
     * Returns the metadata object this entry shows.
     */
    Object getMetaData();

    /**
     * Returns the category that holds this entry, or null for a main config entry.
     */
    Category getParentCategory();

    /**
     * Returns the categories shown below this entry; empty when there are none.
     */
    Category[] getSubCategories();

    /**
     * Returns an identifier that tells this entry from the others of its class.
     */
    String getUniqueIdentifier();
}
