package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.ClassDescriptor;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.FileDescriptor;
import org.ralvitra.deployer.plugins.MetaData;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.ToolBarCommand;
import org.w3c.dom.Document;

/**
 *  The EJB 1.1 plugin: edits the beans and assembly descriptor of an ejb-jar.xml.
 */
public class EJB11Plugin extends Plugin {
    private EditAction mainAction;

    /** Returns the displayable name. */
    public String getName() {
        return "Enterprise JavaBeans 1.1";
    }

    /** Returns a new, empty descriptor. */
    public MetaData getMetaDataInstance() {
        return new MetaDataEJB11();
    }

    /** Returns new categories over the descriptor: beans, roles, permissions, transactions. */
    public Category[] getCategories(MetaData data) {
        MetaDataEJB11 ejb = (MetaDataEJB11)data;
        return new Category[] {new CategoryBean(this, ejb), new CategorySecurityRoles(this, ejb),
            new CategoryMethodPermissions(this, ejb), new CategoryContainerTransactions(this, ejb)};
    }

    /** Returns the entry of the JAR-wide settings. */
    public Entry getMainConfigEntry(MetaData data) {
        return new EntryPlugin((MetaDataEJB11)data);
    }

    /** Returns the action that edits the JAR-wide settings. */
    public EditAction getMainConfigAction() {
        if (mainAction == null)
            mainAction = new ActionPluginEdit(this);
        return mainAction;
    }

    /** Returns the descriptor file name. */
    public String getXMLFileName() {
        return "ejb-jar.xml";
    }

    /** Writes the descriptor into the empty document and returns the writer's warnings. */
    public String[] writeXML(MetaData data, Document doc) {
        XMLWriter w = new XMLWriter(doc, (MetaDataEJB11)data);
        w.save();
        return w.getWarnings();
    }

    /** Returns the bean classes and interfaces looked for in a module. */
    public ClassDescriptor[] getInterestingClasses() {
        return new ClassDescriptor[] {
            new ClassDescriptor(ActionEJBEdit.classForName("javax.ejb.EnterpriseBean"), "Enterprise Beans", true),
            new ClassDescriptor(ActionEJBEdit.classForName("javax.ejb.EJBHome"), "Home Interfaces", true),
            new ClassDescriptor(ActionEJBEdit.classForName("javax.ejb.EJBObject"), "Remote Interfaces", true)};
    }

    /** Returns no interesting files. */
    public FileDescriptor[] getInterestingFiles() {
        return new FileDescriptor[0];
    }

    /** Returns no tool bar commands. */
    public ToolBarCommand[] getToolBarCommands(Category[] cats) {
        return new ToolBarCommand[0];
    }
}
