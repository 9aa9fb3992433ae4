package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The EJB references of one bean.
 */
public class CategoryEjbRefs extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     *@param  bean    The bean entry owning the category.
     */
    public CategoryEjbRefs(EJB11Plugin plugin, MetaDataEJB11 data, Entry bean) {
        super(plugin, data, bean);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "EJB References";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add a reference to another EJB to this bean.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        MetaDataBean bean = (MetaDataBean)getParentEntry().getMetaData();
        return bean.getEjbRefs();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataBean bean = (MetaDataBean)getParentEntry().getMetaData();
        MetaDataEjbRef item = new MetaDataEjbRef();
        bean.addEjbRef(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        MetaDataBean bean = (MetaDataBean)getParentEntry().getMetaData();
        bean.removeEjbRef((MetaDataEjbRef)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntryEJBRef((MetaDataEjbRef)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionEjbRefEdit(plugin);
    }
}
