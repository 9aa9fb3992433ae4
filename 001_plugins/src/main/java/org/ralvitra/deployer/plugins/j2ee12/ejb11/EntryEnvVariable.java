package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Category;

/**
 *  An env-entry of a bean.
 */
public class EntryEnvVariable extends EJBEntry {

    /**
     *  Creates the entry.
     *
     *@param  data  The metadata shown by the entry.
     *@param  cat   The category holding the entry.
     */
    public EntryEnvVariable(MetaDataEnvVariable data, Category cat) {
        super(data, cat);
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return label(((MetaDataEnvVariable)getMetaData()).getName(), "<new variable>");
    }
}
