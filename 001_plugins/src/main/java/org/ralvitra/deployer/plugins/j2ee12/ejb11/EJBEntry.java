package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

/**
 *  Base of the EJB 1.1 entries: one metadata object in its category.
 */
public abstract class EJBEntry extends AbstractEntry {
    private Object data;
    private Category cat;

    /**
     *  Creates the entry.
     *
     *@param  data  The metadata shown by the entry.
     *@param  cat   The category holding the entry.
     */
    public EJBEntry(Object data, Category cat) {
        this.data = data;
        this.cat = cat;
    }

    /** Returns the metadata of the entry. */
    public Object getMetaData() {
        return data;
    }

    /** Returns the category holding the entry. */
    public Category getParentCategory() {
        return cat;
    }

    /** Returns the text, or the placeholder when it is null or empty. */
    static String label(String text, String placeholder) {
        return text == null || text.equals("") ? placeholder : text;
    }
}
