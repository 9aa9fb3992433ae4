package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.EnvVariableEditor;

/**
 *  Edits an env-entry.
 */
public class ActionEnvEdit extends EJBAction implements EditAction {

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public ActionEnvEdit(EJB11Plugin plugin) {
        super(plugin);
    }


    /**
     *  Returns the displayable name for this action.
     *
     *@return    The displayable name for this action.
     */
    public String getName() {
        return "Edit Environment Variable";
    }


    /**
     *  Returns the description for this action.
     *
     *@return    The description for this action.
     */
    public String getDescription() {
        return "Edit the name, type, value, and description for the specified environment variable for this bean.";
    }


    /**
     *  Requests an instance of Editor that allows this entry to be edited.
     *
     *@param  source  Entry instance that is to be edited.
     *@return         An instance of Editor allowing this entry to be edited.
     */
    public Editor execute(Entry source) {
        final EntryEnvVariable var = (EntryEnvVariable)source;
        return new EJBEditor() {
            // One EnvVariableEditor per execute call; it lives until close() drops it.
            EnvVariableEditor editor = new EnvVariableEditor();

            public Component getComponent() {
                MetaDataEnvVariable data = (MetaDataEnvVariable)var.getMetaData();
                editor.setDescription(data.getDescription());
                editor.setName(data.getName());
                editor.setType(data.getType());
                editor.setValue(data.getValue());
                // Loading values marks the editor modified, so the flag is cleared to count only
                // the user's changes.
                editor.clearModified();
                return editor;
            }


            public boolean isModified() {
                return editor.isModified();
            }


            public void save() {
                // Ends any edit still in progress before the values are read back.
                editor.stopEditing();
                MetaDataEnvVariable data = (MetaDataEnvVariable)var.getMetaData();
                data.setDescription(editor.getDescription());
                data.setName(editor.getName());
                data.setType(editor.getType());
                data.setValue(editor.getValue());
                // Reset after copying back, so isModified() reports only edits made after this
                // save.
                editor.clearModified();
            }


            public void close() {
                // After close the editor is dropped, and getComponent, isModified and save must
                // not be called.
                editor = null;
            }


            public EditAction getAction() {
                return ActionEnvEdit.this;
            }


            public Object getMetaData() {
                return var.getMetaData();
            }
        };
    }

}
