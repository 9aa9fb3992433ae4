package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.util.LinkedList;

import org.ralvitra.deployer.plugins.Plugin;

/**
 *  Base of the EJB 1.1 edit actions: holds the plugin and turns classes and fields into option names.
 */
public abstract class EJBAction {

    /** The plugin whose store the action reads. */
    protected EJB11Plugin plugin;

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public EJBAction(EJB11Plugin plugin) {
        this.plugin = plugin;
    }

    /** Returns the parent plugin. */
    public Plugin getPlugin() {
        return plugin;
    }

    /** Returns the names of the classes, for an option list. */
    protected String[] getClassNames(Class[] classes) {
        String[] names = new String[classes.length];
        for (int i = 0; i < classes.length; i++)
            names[i] = classes[i].getName();
        return names;
    }

    /** Returns the non-empty names of the CMP fields, for an option list. */
    protected String[] getFieldNames(MetaDataCMPField[] fields) {
        LinkedList list = new LinkedList();
        for (int i = 0; i < fields.length; i++)
            if (fields[i].getName() != null && !fields[i].getName().equals(""))
                list.add(fields[i].getName());
        return (String[])list.toArray(new String[list.size()]);
    }
}
