package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  The JAR-wide main config entry over the whole descriptor; it belongs to no category.
 */
public class EntryPlugin extends EJBEntry {

    /**
     *  Creates the entry.
     *
     *@param  data  The whole descriptor.
     */
    public EntryPlugin(MetaDataEJB11 data) {
        super(data, null);
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return "EJB JAR";
    }
}
