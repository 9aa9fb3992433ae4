package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;

/**
 *  The container transactions of the descriptor.
 */
public class CategoryContainerTransactions extends EJBCategory {

    /**
     *  Creates the category.
     *
     *@param  plugin  Parent plugin.
     *@param  data    The whole descriptor.
     */
    public CategoryContainerTransactions(EJB11Plugin plugin, MetaDataEJB11 data) {
        super(plugin, data, null);
    }

    /** Returns the displayable name. */
    public String getName() {
        return "Container Transactions";
    }

    /** Returns the text of the create command. */
    public String getCreateDescription() {
        return "Add a container transaction: the transaction attribute of chosen bean methods.";
    }

    /** Returns the metadata listed. */
    Object[] getList() {
        return data.getContainerTransactions();
    }

    /** Adds new metadata at the end. */
    Object addNew() {
        MetaDataContainerTransaction item = new MetaDataContainerTransaction();
        data.addContainerTransaction(item);
        return item;
    }

    /** Removes metadata. */
    void remove(Object item) {
        data.removeContainerTransaction((MetaDataContainerTransaction)item);
    }

    /** Returns the entry of the metadata. */
    Entry newEntry(Object item) {
        return new EntryContainerTransaction((MetaDataContainerTransaction)item, this);
    }

    /** Creates the edit action. */
    EditAction newAction() {
        return new ActionContainerTransEdit(plugin);
    }
}
