/*
 * Edits one security constraint through a SecurityConstraintEditor panel. getComponent offers
 * every security role of the web application as a choice. It then loads the constraint's auth
 * description, roles, transport description and transport guarantee. save writes those four back
 * and clears the modified flag. The roles come from the metadata of the constraint's parent
 * category, and a static helper turns them into the name array the panel takes.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.serv22.gui.SecurityConstraintEditor;

public class ActionSecurityConstraintEdit extends BaseAction implements EditAction {
   public ActionSecurityConstraintEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Security Constraint"; }
   public String getDescription() { return "Edit a security constraint.  You con control which users can access which URLs, and what type of service guarantees are enforced."; }

   /**
    * Maps each role to its name at the same index, so the result has exactly data.length elements.
    * Unlike the role reference editor it keeps null and empty names, and an empty array gives an
    * empty result.
    */
   public static String[] toString(SecurityRoleMetaData[] data) {
      String[] result = new String[data.length];
      for (int i=0; i<result.length; i++) {
         result[i] = data[i].getRoleName();
      }
      return result;
   }

   public Editor execute(final Entry source) {
      final EntrySecurityConstraint constraint = (EntrySecurityConstraint)source;
      return new BaseEditor() {
         SecurityConstraintEditor editor = new SecurityConstraintEditor();
         public java.awt.Component getComponent() {
            SecurityConstraintMetaData data = (SecurityConstraintMetaData)constraint.getMetaData();
            // The entry's parent category must be a CategorySecurityConstraint, or the cast throws
            // ClassCastException.
            Servlet22MetaData serv = ((CategorySecurityConstraint)source.getParentCategory()).getMetaData();
            // The class name is required. Inside the anonymous class, the name toString first finds
            // the inherited Object.toString(), so the outer static method would not be reached.
            editor.setRoleOptions(ActionSecurityConstraintEdit.toString(serv.getSecurityRoles()));
            editor.setAuthDescription(data.getAuthDescription());
            editor.setRoles(data.getAuthRoles());
            editor.setTransportDescription(data.getUserDataDescription());
            editor.setTransportGuarantee(data.getUserDataTransport());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            SecurityConstraintMetaData data = (SecurityConstraintMetaData)constraint.getMetaData();
            data.setAuthDescription(editor.getAuthDescription());
            // Only the chosen roles, the descriptions and the transport guarantee are saved; the
            // role options are never written back.
            data.setAuthRoles(editor.getRoles());
            data.setUserDataDescription(editor.getTransportDescription());
            data.setUserDataTransport(editor.getTransportGuarantee());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionSecurityConstraintEdit.this; }
         public Object getMetaData() { return constraint.getMetaData(); }
      };
   }
}
