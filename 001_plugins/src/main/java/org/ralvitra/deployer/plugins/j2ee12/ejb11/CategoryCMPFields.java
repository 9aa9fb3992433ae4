package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The CMP fields of one entity bean.
 */
public class CategoryCMPFields extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     *@param  bean    The bean entry owning the category.
     */
    public CategoryCMPFields(EJB11Plugin plugin, MetaDataEJB11 data, Entry bean) {
        super(plugin, data, bean);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "CMP Fields";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add a container-managed field to this entity bean.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        MetaDataEntityBean bean = (MetaDataEntityBean)getParentEntry().getMetaData();
        return bean.getCMPFields();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataEntityBean bean = (MetaDataEntityBean)getParentEntry().getMetaData();
        MetaDataCMPField item = new MetaDataCMPField();
        bean.addCMPField(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        MetaDataEntityBean bean = (MetaDataEntityBean)getParentEntry().getMetaData();
        bean.removeCMPField((MetaDataCMPField)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntryCMPField((MetaDataCMPField)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionCMPEdit(plugin);
    }
}
