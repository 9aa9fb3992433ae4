package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Category;

/**
 *  A container transaction of the descriptor.
 */
public class EntryContainerTransaction extends EJBEntry {

    /**
     *  Creates the entry.
     *
     *@param  data  The metadata shown by the entry.
     *@param  cat   The category holding the entry.
     */
    public EntryContainerTransaction(MetaDataContainerTransaction data, Category cat) {
        super(data, cat);
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return label(((MetaDataContainerTransaction)getMetaData()).getDescription(), "Container Transaction");
    }
}
