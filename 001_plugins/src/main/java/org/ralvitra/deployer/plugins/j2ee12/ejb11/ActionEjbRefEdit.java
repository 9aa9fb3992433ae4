/*
 * Edits one EJB reference of a bean through an EjbRefEditor. execute only captures the entry and
 * the StoreManager. getComponent copies the reference's metadata into the editor, builds the home,
 * remote and EJB-link option lists, and clears the modified flag. save copies the editor values
 * back into the same MetaDataEjbRef. Each call to getComponent reloads the editor from the
 * metadata, which drops any unsaved changes.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;
import java.util.LinkedList;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.EjbRefEditor;

/**
 *  Edits an EJB reference.
 */
public class ActionEjbRefEdit extends EJBAction implements EditAction {

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public ActionEjbRefEdit(EJB11Plugin plugin) {
        super(plugin);
    }


    /**
     *  Returns the displayable name for this action.
     *
     *@return    The displayable name for this action.
     */
    public String getName() {
        return "Edit EJB Reference";
    }


    /**
     *  Returns the description for this action.
     *
     *@return    The description for this action.
     */
    public String getDescription() {
        return "Edit the properties of the EJB reference. This reference may refer to a bean in the local server, or any bean anywhere.  The only difference is that you should use the EJB Link field for local beans only (same JAR or application unit), and leave it blank for remote beans.";
    }


    /**
     *  Requests an instance of Editor that allows this entry to be edited.
     *
     *@param  source  Entry instance that is to be edited.
     *@return         An instance of Editor allowing this entry to be edited.
     */
    public Editor execute(Entry source) {
        final EntryEJBRef ref = (EntryEJBRef)source;
        // Captured once and used for the interface option lists on each getComponent call.
        final StoreManager store = super.getPlugin().getStoreManager();
        return new EJBEditor() {
            EjbRefEditor editor = new EjbRefEditor();

            public Component getComponent() {
                // Walks up from the reference entry to its category, then to the bean entry that
                // owns it, then to that entry's CategoryBean. This gives the JAR-wide metadata
                // that lists every bean.
                MetaDataEJB11 ejb = ((CategoryBean)source.getParentCategory().getParentEntry().getParentCategory()).getMetaData();
                MetaDataEjbRef data = (MetaDataEjbRef)ref.getMetaData();
                editor.setDescription(data.getDescription());
                editor.setName(data.getRefName());
                editor.setSessionBean(data.isRefTypeSession());
                // Home and remote options are the store's subclasses of EJBHome and EJBObject,
                // loaded lazily and cached.
                editor.setHomeInterfaceOptions(getClassNames(store.getSubclasses(ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass)));
                editor.setHomeInterface(data.getHomeInterfaceName());
                editor.setRemoteInterfaceOptions(getClassNames(store.getSubclasses(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass )));
                editor.setRemoteInterface(data.getRemoteInterfaceName());
                // The EJB-link options are the names of beans in the same JAR, skipping null and
                // empty names. For example, beans named "Cart", "" and null give the single option
                // "Cart".
                MetaDataBean[] beans = ejb.getEJBs();
                LinkedList list = new LinkedList();
                for (int i = 0; i < beans.length; i++)
                    if (beans[i].getEJBName() != null && !beans[i].getEJBName().equals(""))
                        list.add(beans[i].getEJBName());
                editor.setEjbLinkOptions((String[])list.toArray(new String[list.size()]));
                editor.setEjbLink(data.getEjbLink());
                editor.clearModified();
                return editor;
            }


            public boolean isModified() {
                return editor.isModified();
            }


            public void save() {
                // Ends any edit in progress before the values are read back.
                editor.stopEditing();
                MetaDataEjbRef data = (MetaDataEjbRef)ref.getMetaData();
                data.setDescription(editor.getDescription());
                data.setRefName(editor.getName());
                data.setRefTypeSession(editor.isSessionBean());
                data.setHomeInterfaceName(editor.getHomeInterface());
                data.setRemoteInterfaceName(editor.getRemoteInterface());
                data.setEjbLink(editor.getEjbLink());
                // Cleared after writing, so isModified reports false until the user changes
                // something again.
                editor.clearModified();
            }


            public void close() {
                // Drops the GUI editor reference. Every other method here reads this field.
                editor = null;
            }


            public EditAction getAction() {
                return ActionEjbRefEdit.this;
            }


            public Object getMetaData() {
                return ref.getMetaData();
            }

            // Lazily filled cache of the home and remote interface classes used for the option
            // lists.
            static Class ejbHomeClass, ejbObjectClass;

            // Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookups
            // inside expressions need no try block.
            static Class classForName(String name) {
                try {
                    return Class.forName(name);
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }

        };
    }

}
