/*
 * Supplies the edit action for a taglib entry: execute returns an editor that offers the store's
 * files as location choices and copies the location and URI between the entry's TaglibMetaData and
 * a TaglibEditor. The store is looked up once, through the entry's parent category and its plugin,
 * when execute runs, while the option list is rebuilt each time getComponent is called.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.TaglibEditor;

/**
 *  A class that encapsulates the action of editing <taglib> entries in the web.xml.
 */
public class ActionTaglibEdit extends BaseAction implements EditAction {

   public ActionTaglibEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() {
      return "Edit Taglib";
   }

   public String getDescription() {
      return "Edit the location and URI for this taglib.";
   }

   /**
    * Lists all .tld files first and then all .jar files, each group in the order the store returns
    * it.
    */
   public String[] getFiles(StoreManager store) {
      List list = new ArrayList();
      list.addAll(Arrays.asList(store.getFilesByExtension("tld")));
      list.addAll(Arrays.asList(store.getFilesByExtension("jar")));
      return (String[]) list.toArray(new String[list.size()]);
   }

   public Editor execute(final Entry source) {
      final EntryTaglib entry = (EntryTaglib) source;
      final StoreManager store = source.getParentCategory().getPlugin().getStoreManager();
      return new BaseEditor() {
         TaglibEditor editor = new TaglibEditor();

         public Component getComponent() {
            TaglibMetaData data = (TaglibMetaData) entry.getMetaData();
            editor.setTaglibLocationOptions(getFiles(store));
            editor.setTaglibLocation(data.getLocation());
            editor.setTaglibURI(data.getTaglibURI());
            // Clearing after the values are loaded means isModified reports only changes made
            // afterwards.
            editor.clearModified();
            return editor;
         }

         public boolean isModified() {
            return editor.isModified();
         }

         public void save() {
            TaglibMetaData data = (TaglibMetaData) entry.getMetaData();
            data.setLocation(editor.getTaglibLocation());
            data.setTaglibURI(editor.getTaglibURI());
            // save clears the flag as well, so after a save isModified is false until the next
            // change.
            editor.clearModified();
         }

         public void close() {
            editor = null;
         }

         public EditAction getAction() {
            return ActionTaglibEdit.this;
         }

         public Object getMetaData() {
            return entry.getMetaData();
         }
      };
   }
}
