package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The security roles of the descriptor, offered to method permissions.
 */
public class CategorySecurityRoles extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     */
    public CategorySecurityRoles(EJB11Plugin plugin, MetaDataEJB11 data) {
        super(plugin, data, null);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "Security Roles";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add a security role that method permissions can grant.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        return data.getSecurityRoles();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataSecurityRole item = new MetaDataSecurityRole();
        data.addSecurityRole(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        data.removeSecurityRole((MetaDataSecurityRole)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntrySecurityRole((MetaDataSecurityRole)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionSecurityRoleEdit(plugin);
    }
}
