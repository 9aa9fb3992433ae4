/*
 * Supplies the editor for one security role: execute wraps the entry in an anonymous EJBEditor
 * that loads the role's name and description into a SecurityRoleEditor when its component is asked
 * for, and writes them back on save. Both getComponent and save clear the modified flag, so
 * isModified reports only edits made since the last load or save. The editor must not be used
 * after close, since close sets the field to null.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.SecurityRoleEditor;

/**
 *  Edits a security role of the assembly descriptor.
 */
public class ActionSecurityRoleEdit extends EJBAction implements EditAction {

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public ActionSecurityRoleEdit(EJB11Plugin plugin) {
        super(plugin);
    }

    /** Returns the displayable name for this action. */
    public String getName() {
        return "Edit Security Role";
    }

    /** Returns the description for this action. */
    public String getDescription() {
        return "Edit the name and description of the security role. Roles defined here can be granted in method permissions.";
    }

    /** Returns an editor for the role of the entry. */
    public Editor execute(Entry source) {
        // The cast relies on the entry coming from CategorySecurityRoles, whose newEntry builds an
        // EntrySecurityRole.
        final EntrySecurityRole role = (EntrySecurityRole)source;
        return new EJBEditor() {
            SecurityRoleEditor editor = new SecurityRoleEditor();

            public Component getComponent() {
                MetaDataSecurityRole data = (MetaDataSecurityRole)role.getMetaData();
                editor.setName(data.getRoleName());
                editor.setDescription(data.getDescription());
                // Clearing after filling the fields keeps the loaded values from counting as user
                // edits.
                editor.clearModified();
                return editor;
            }

            public boolean isModified() {
                return editor.isModified();
            }

            public void save() {
                MetaDataSecurityRole data = (MetaDataSecurityRole)role.getMetaData();
                data.setRoleName(editor.getName());
                data.setDescription(editor.getDescription());
                editor.clearModified();
            }

            public void close() {
                editor = null;
            }

            public EditAction getAction() {
                // Returns the enclosing action instance, so every editor made here points back to
                // this action.
                return ActionSecurityRoleEdit.this;
            }

            public Object getMetaData() {
                return role.getMetaData();
            }
        };
    }
}
