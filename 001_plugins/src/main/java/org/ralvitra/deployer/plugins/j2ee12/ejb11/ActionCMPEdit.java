package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.CMPFieldEditor;

/**
 *  Edits a container-managed field.
 */
public class ActionCMPEdit extends EJBAction implements EditAction {

    /**
     *  Creates the action.
     *
     *@param  plugin  Parent plugin.
     */
    public ActionCMPEdit(EJB11Plugin plugin) {
        super(plugin);
    }


    /**
     *  Returns the displayable name for this action.
     *
     *@return    The displayable name for this action.
     */
    public String getName() {
        return "Edit CMP Field";
    }


    /**
     *  Returns the description for this action.
     *
     *@return    The description for this action.
     */
    public String getDescription() {
        return "Edit the name and description of the specified container-managed field for this entity bean.";
    }


    /**
     *  Requests an instance of Editor that allows this entry to be edited.
     *
     *@param  source  Entry instance that is to be edited.
     *@return         An instance of Editor allowing this entry to be edited.
     */
    public Editor execute(Entry source) {
        final EntryCMPField field = (EntryCMPField)source;
        // The CMPFieldEditor lives as long as this Editor; after close() drops it, getComponent,
        // isModified and save must not be called.
        return new EJBEditor() {
            CMPFieldEditor editor = new CMPFieldEditor();

            public Component getComponent() {
                MetaDataCMPField data = (MetaDataCMPField)field.getMetaData();
                // The field's category belongs to a bean entry; that bean's class supplies the
                // field names offered in the editor.
                MetaDataBean bean = (MetaDataBean)field.getParentCategory().getParentEntry().getMetaData();
                try {
                    editor.setFieldOptions(plugin.getStoreManager().getClass(bean.getBeanClassName()));
                }
                catch (ClassNotFoundException e) {
                    // If the bean class cannot be loaded from the store, no field options are
                    // shown, but the name and description can still be edited.
                    editor.setFieldOptions(null);
                }
                editor.setFieldName(data.getName());
                editor.setDescription(data.getDescription());
                // Loading values marks the editor modified, so the flag is cleared to count only
                // the user's later changes.
                editor.clearModified();
                return editor;
            }


            public boolean isModified() {
                return editor.isModified();
            }


            public void save() {
                MetaDataCMPField data = (MetaDataCMPField)field.getMetaData();
                data.setDescription(editor.getDescription());
                data.setName(editor.getFieldName());
                // Reset after copying back, so isModified() reports only edits made after this
                // save.
                editor.clearModified();
            }


            public void close() {
                editor = null;
            }


            public EditAction getAction() {
                return ActionCMPEdit.this;
            }


            public Object getMetaData() {
                return field.getMetaData();
            }
        };
    }

}
