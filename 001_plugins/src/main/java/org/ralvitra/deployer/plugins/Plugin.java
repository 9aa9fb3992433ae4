package org.ralvitra.deployer.plugins;

import org.ralvitra.deployer.common.StoreManager;
import org.w3c.dom.Document;

/**
 * Handles one kind of module (EJB JAR, WAR or RAR): its metadata, the categories of its tree,
 * and its descriptor.
 */
public abstract class Plugin {
    private StoreManager storeManager;

    /**
     * Hands the plugin the classes and files of the module it edits.
     */
    public void setStoreManager(StoreManager storeManager) {
        this.storeManager = storeManager;
    }

    /**
     * Returns the classes and files of the module this plugin edits.
     */
    public StoreManager getStoreManager() {
        return storeManager;
    }

    /**
     * Returns the displayable name of this plugin.
     */
    public abstract String getName();

    /**
     * Returns new, empty metadata for a module; the store manager is set by then.
     */
    public abstract MetaData getMetaDataInstance();

    /**
     * Returns the top-level categories of the tree over the metadata.
     */
    public abstract Category[] getCategories(MetaData data);

    /**
     * Returns the entry that holds the module-wide settings.
     */
    public abstract Entry getMainConfigEntry(MetaData data);

    /**
     * Returns the action that edits the entry of getMainConfigEntry.
     */
    public abstract EditAction getMainConfigAction();

    /**
     * Returns the file name of the descriptor.
     */
    public abstract String getXMLFileName();

    /**
     * Writes the descriptor of the metadata into the empty document and returns the warnings
     * of the writer.
     */
    public abstract String[] writeXML(MetaData data, Document doc);

    /**
     * Returns the types whose classes this plugin looks for in a module.
     */
    public abstract ClassDescriptor[] getInterestingClasses();

    /**
     * Returns the kinds of file this plugin looks for in a module.
     */
    public abstract FileDescriptor[] getInterestingFiles();

    /**
     * Returns the tool bar commands this plugin adds for its categories.
     */
    public abstract ToolBarCommand[] getToolBarCommands(Category[] cats);
}
