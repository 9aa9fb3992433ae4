package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Category;

/**
 *  A method permission of the descriptor.
 */
public class EntryMethodPermission extends EJBEntry {

    /**
     *  Creates the entry.
     *
     *@param  data  The metadata shown by the entry.
     *@param  cat   The category holding the entry.
     */
    public EntryMethodPermission(MetaDataMethodPermission data, Category cat) {
        super(data, cat);
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return label(((MetaDataMethodPermission)getMetaData()).getDescription(), "Method Permission");
    }
}
