package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The enterprise beans of the descriptor.
 */
public class CategoryBean extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     */
    public CategoryBean(EJB11Plugin plugin, MetaDataEJB11 data) {
        super(plugin, data, null);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "Enterprise Beans";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add an enterprise bean. Choose its bean class in the editor to make it a session or entity bean.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        return data.getEJBs();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataBean item = new MetaDataBean();
        data.addEJB(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        data.removeEJB((MetaDataBean)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntryBean((MetaDataBean)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionEJBEdit(plugin, this);
    }
}
