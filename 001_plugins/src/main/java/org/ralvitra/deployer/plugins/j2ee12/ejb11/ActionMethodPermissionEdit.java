package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.ClassTranslator;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.MethodPermissionEditor;

/**
 *  Edits a method permission.
 */
public class ActionMethodPermissionEdit extends EJBAction implements EditAction {

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public ActionMethodPermissionEdit(EJB11Plugin plugin) {
        super(plugin);
    }


    /**
     *  Returns the displayable name for this action.
     *
     *@return    The displayable name for this action.
     */
    public String getName() {
        return "Edit Method Permission";
    }


    /**
     *  Returns the description for this action.
     *
     *@return    The description for this action.
     */
    public String getDescription() {
        return "Edit the roles and methods associated with this method permission.  Only the users in the roles listed here will be able to access any of the methods listed here.";
    }


    /**
     *  Requests an instance of Editor that allows this entry to be edited.
     *
     *@param  source  Entry instance that is to be edited.
     *@return         An instance of Editor allowing this entry to be edited.
     */
    public Editor execute(Entry source) {
        final EntryMethodPermission perm = (EntryMethodPermission)source;
        // Captured once, so the class translator below always resolves names through this plugin's
        // store.
        final StoreManager store = super.getPlugin().getStoreManager();
        return new EJBEditor() {
            MethodPermissionEditor editor = new MethodPermissionEditor();

            public Component getComponent() {
                // The parent category of a method-permission entry must be a
                // CategoryMethodPermissions; its descriptor supplies the security roles and beans
                // offered as options.
                MetaDataEJB11 ejb = ((CategoryMethodPermissions)source.getParentCategory()).getMetaData();
                MetaDataMethodPermission data = (MetaDataMethodPermission)perm.getMetaData();
                editor.setDescription(data.getDescription());
                editor.setRoleOptions(ejb.getSecurityRoles());
                editor.setRoles(data.getRoles());
                editor.setMethodOptions(ejb.getEJBs(), new ClassTranslator() {
                    public Class getClass(String name) throws ClassNotFoundException {
                        // A null class name gives null instead of a store lookup, for example for
                        // a bean whose class is not yet set.
                        if (name == null) return null;
                        return store.getClass(name);
                    }
                });
                editor.setMethods(data.getMethods());
                // Loading values marks the editor modified, so the flag is cleared to count only
                // the user's changes.
                editor.clearModified();
                return editor;
            }


            public boolean isModified() {
                return editor.isModified();
            }


            public void save() {
                MetaDataMethodPermission data = (MetaDataMethodPermission)perm.getMetaData();
                data.setDescription(editor.getDescription());
                data.setRoles(editor.getRoles());
                data.setMethods(editor.getMethods());
                // Reset after copying back, so isModified() reports only later edits.
                editor.clearModified();
            }


            public void close() {
                // After close the editor is dropped, and the other methods must not be called.
                editor = null;
            }


            public EditAction getAction() {
                return ActionMethodPermissionEdit.this;
            }


            public Object getMetaData() {
                return perm.getMetaData();
            }
        };
    }

}
