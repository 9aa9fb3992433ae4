/*
 * Edits the WAR-wide settings of a web application through a Servlet22Editor panel. getComponent
 * copies the descriptive, login, session and welcome-page settings from the entry's
 * Servlet22MetaData into the panel and clears its modified flag. save stops any edit in progress,
 * copies the same settings back and clears the flag again. Metadata is fetched from the entry on
 * each call, never cached in the editor.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.ArrayList;
import java.util.Arrays;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.Servlet22Editor;

public class ActionServlet22Edit extends BaseAction implements EditAction {
   public ActionServlet22Edit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Overall Configuration"; }
   public String getDescription() { return "Edit the top-level configuration for this Web App WAR. These settings apply to the WAR as a whole, and/or all the objects within."; }
   public Editor execute(final Entry source) {
      final EntryServlet22 serv = (EntryServlet22)source;
      return new BaseEditor() {
         Servlet22Editor editor = new Servlet22Editor();
         public java.awt.Component getComponent() {
            Servlet22MetaData data = (Servlet22MetaData)serv.getMetaData();
            editor.setDescription(data.getDescription());
            editor.setDisplayName(data.getDisplayName());
            editor.setDistributable(data.isDistributable());
            editor.setLargeIcon(data.getLargeIcon());
            editor.setLoginAuthMethod(data.getLoginAuthMethod());
            editor.setLoginFormErrorPage(data.getLoginFormErrorPage());
            editor.setLoginFormPage(data.getLoginFormPage());
            editor.setLoginRealm(data.getLoginRealmName());
            // The timeout is copied as is in both directions, with no range check here.
            editor.setSessionTimeout(data.getSessionTimeout());
            editor.setSmallIcon(data.getSmallIcon());
            editor.setWelcomePages(data.getWelcomeFiles());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() {
            return editor.isModified();
         }
         public void save() {
            // The edit in progress is ended first, so the getters below see a value still being
            // typed into the panel.
            editor.stopEditing();
            Servlet22MetaData data = (Servlet22MetaData)serv.getMetaData();
            data.setDescription(editor.getDescription());
            data.setDisplayName(editor.getDisplayName());
            data.setDistributable(editor.isDistributable());
            data.setLargeIcon(editor.getLargeIcon());
            data.setLoginAuthMethod(editor.getLoginAuthMethod());
            data.setLoginFormErrorPage(editor.getLoginFormErrorPage());
            data.setLoginFormPage(editor.getLoginFormPage());
            data.setLoginRealmName(editor.getLoginRealm());
            data.setSessionTimeout(editor.getSessionTimeout());
            data.setSmallIcon(editor.getSmallIcon());
            // Arrays.asList gives a fixed-size view backed by the panel's array. Copying it into a
            // new ArrayList gives the metadata a resizable list with its own storage, so later
            // changes to the array or to the list do not reach the other.
            data.setWelcomeFiles(new ArrayList(Arrays.asList(editor.getWelcomePages())));
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionServlet22Edit.this; }
         public Object getMetaData() { return serv.getMetaData(); }
      };
   }
}
