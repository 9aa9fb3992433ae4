package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.CannotRemoveException;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.Plugin;

/**
 *  Base of the EJB 1.1 categories. Entries are built lazily and cached; a null cache means the
 *  contents changed and are rebuilt from the metadata on the next getEntries.
 */
public abstract class EJBCategory implements Category {

    /** The parent plugin. */
    protected EJB11Plugin plugin;

    /** The whole descriptor. */
    protected MetaDataEJB11 data;

    private Entry parent;
    private Entry[] children;
    private EditAction edit;

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     *@param  parent  The entry this category belongs to, or null.
     */
    public EJBCategory(EJB11Plugin plugin, MetaDataEJB11 data, Entry parent) {
        this.plugin = plugin;
        this.data = data;
        this.parent = parent;
    }

    /** Returns the metadata objects listed by this category. */
    abstract Object[] getList();

    /** Creates a metadata object and adds it at the end of the list. */
    abstract Object addNew();

    /** Removes a metadata object from the list. */
    abstract void remove(Object item);

    /** Returns an entry for a metadata object of the list. */
    abstract Entry newEntry(Object item);

    /** Creates the action that edits the entries. */
    abstract EditAction newAction();

    /** Returns the parent plugin. */
    public Plugin getPlugin() {
        return plugin;
    }

    /** Returns the whole descriptor. */
    MetaDataEJB11 getMetaData() {
        return data;
    }

    /** Returns the entry this category belongs to, or null for a top-level category. */
    public Entry getParentEntry() {
        return parent;
    }

    /** Returns true when the entries must be rebuilt. */
    public boolean isContentsChanged() {
        return children == null;
    }

    /** Drops the cached entries. */
    public void setContentsChanged() {
        children = null;
    }

    /** Returns the entries, rebuilt from the metadata when the contents changed. */
    public Entry[] getEntries() {
        if (children == null) {
            Object[] list = getList();
            children = new Entry[list.length];
            for (int i = 0; i < list.length; i++)
                children[i] = newEntry(list[i]);
        }
        return children;
    }

    /** Adds new metadata and returns its entry, appended to the cached entries. */
    public Entry createEntry() {
        Object item = addNew();
        if (children != null) {
            Entry[] list = new Entry[children.length + 1];
            System.arraycopy(children, 0, list, 0, children.length);
            list[children.length] = newEntry(item);
            children = list;
        } else {
            getEntries();
        }
        return children[children.length - 1];
    }

    /** Removes the entry's metadata and drops the cached entries. */
    public void removeEntry(Entry entry) throws CannotRemoveException {
        remove(entry.getMetaData());
        setContentsChanged();
    }

    /** Returns the shared action that edits the entries. */
    public EditAction editEntry() {
        if (edit == null)
            edit = newAction();
        return edit;
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return getName();
    }
}
