package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The method permissions of the descriptor.
 */
public class CategoryMethodPermissions extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     */
    public CategoryMethodPermissions(EJB11Plugin plugin, MetaDataEJB11 data) {
        super(plugin, data, null);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "Method Permissions";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add a method permission: the roles allowed to call chosen bean methods.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        return data.getMethodPermissions();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataMethodPermission item = new MetaDataMethodPermission();
        data.addMethodPermission(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        data.removeMethodPermission((MetaDataMethodPermission)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntryMethodPermission((MetaDataMethodPermission)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionMethodPermissionEdit(plugin);
    }
}
