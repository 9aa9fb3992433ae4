package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The env-entries of one bean.
 */
public class CategoryEnvVariables extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     *@param  bean    The bean entry owning the category.
     */
    public CategoryEnvVariables(EJB11Plugin plugin, MetaDataEJB11 data, Entry bean) {
        super(plugin, data, bean);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "Environment Variables";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add an environment variable to this bean.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        MetaDataBean bean = (MetaDataBean)getParentEntry().getMetaData();
        return bean.getEnvironmentVariables();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataBean bean = (MetaDataBean)getParentEntry().getMetaData();
        MetaDataEnvVariable item = new MetaDataEnvVariable();
        bean.addEnvironmentVariable(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        MetaDataBean bean = (MetaDataBean)getParentEntry().getMetaData();
        bean.removeEnvironmentVariable((MetaDataEnvVariable)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntryEnvVariable((MetaDataEnvVariable)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionEnvEdit(plugin);
    }
}
