package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Category;

/**
 *  An ejb-ref of a bean.
 */
public class EntryEJBRef extends EJBEntry {

    /**
     *  Creates the entry.
     *
     *@param  data  The metadata shown by the entry.
     *@param  cat   The category holding the entry.
     */
    public EntryEJBRef(MetaDataEjbRef data, Category cat) {
        super(data, cat);
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return label(((MetaDataEjbRef)getMetaData()).getRefName(), "<new reference>");
    }
}
