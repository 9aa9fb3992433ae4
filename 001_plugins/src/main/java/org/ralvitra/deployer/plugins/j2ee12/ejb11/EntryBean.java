package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Category;

/**
 *  A bean of the descriptor, with its env-entries, EJB references and, for an entity bean, CMP fields.
 */
public class EntryBean extends EJBEntry {

    /**
     *  Creates the entry.
     *
     *@param  data  The metadata shown by the entry.
     *@param  cat   The category holding the entry.
     */
    public EntryBean(MetaDataBean data, Category cat) {
        super(data, cat);
    }

    /** Returns the name shown in the tree. */
    public String toString() {
        return label(((MetaDataBean)getMetaData()).getEJBName(), "<new EJB>");
    }

    private Category[] subs;

    /** Returns the sub-categories of the bean, built on first use. */
    public Category[] getSubCategories() {
        if (subs == null) {
            EJB11Plugin plugin = (EJB11Plugin)getParentCategory().getPlugin();
            MetaDataEJB11 data = ((CategoryBean)getParentCategory()).getMetaData();
            Category env = new CategoryEnvVariables(plugin, data, this);
            Category refs = new CategoryEjbRefs(plugin, data, this);
            subs = getMetaData() instanceof MetaDataEntityBean
                ? new Category[] {env, refs, new CategoryCMPFields(plugin, data, this)}
                : new Category[] {env, refs};
        }
        return subs;
    }
}
