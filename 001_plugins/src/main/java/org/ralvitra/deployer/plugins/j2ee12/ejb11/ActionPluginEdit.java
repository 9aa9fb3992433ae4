package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.PluginEditor;

/**
 *  Edits the entire plugin (deployment descriptor).
 */
public class ActionPluginEdit extends EJBAction implements EditAction {

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public ActionPluginEdit(EJB11Plugin plugin) {
        super(plugin);
    }



    /**
     *  Returns the displayable name for this action.
     *
     *@return    The displayable name for this action.
     */
    public String getName() {
        return "Edit Overall Configuration";
    }


    /**
     *  Returns the description for this action.
     *
     *@return    The description for this action.
     */
    public String getDescription() {
        return "Edit the top-level configuration for this EJB JAR. These settings apply to the JAR as a whole, and/or all the objects within.";
    }


    /**
     *  Requests an instance of Editor that allows this entry to be edited.
     *
     *@param  source  Entry instance that is to be edited.
     *@return         An instance of Editor allowing this entry to be edited.
     */
    public Editor execute(final Entry source) {
        // The top-level entry; its metadata is the whole MetaDataEJB11 descriptor for the JAR.
        final EntryPlugin ejb = (EntryPlugin)source;
        return new EJBEditor() {
            PluginEditor editor = new PluginEditor();

            public Component getComponent() {
                // The descriptor is fetched on every call rather than cached, so the editor always
                // shows the entry's current metadata.
                MetaDataEJB11 data = (MetaDataEJB11)ejb.getMetaData();
                editor.setDescription(data.getDescription());
                editor.setDisplayName(data.getDisplayName());
                editor.setSmallIcon(data.getSmallIcon());
                editor.setLargeIcon(data.getLargeIcon());
                // Loading values marks the editor modified, so the flag is cleared to count only
                // the user's changes.
                editor.clearModified();
                return editor;
            }


            public boolean isModified() {
                return editor.isModified();
            }


            public void save() {
                // Only description, display name and icons are written; the rest of the descriptor
                // stays as it is.
                MetaDataEJB11 data = (MetaDataEJB11)ejb.getMetaData();
                data.setDescription(editor.getDescription());
                data.setDisplayName(editor.getDisplayName());
                data.setSmallIcon(editor.getSmallIcon());
                data.setLargeIcon(editor.getLargeIcon());
                // Reset after copying back, so isModified() reports only later edits.
                editor.clearModified();
            }


            public void close() {
                // After close the editor is dropped, and the other methods must not be called.
                editor = null;
            }


            public EditAction getAction() {
                return ActionPluginEdit.this;
            }


            public Object getMetaData() {
                return ejb.getMetaData();
            }
        };
    }
}
