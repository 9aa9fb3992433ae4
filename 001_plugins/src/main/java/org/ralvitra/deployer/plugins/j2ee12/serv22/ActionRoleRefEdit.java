/*
 * Edits one security role reference through a RoleRefEditor panel. Besides the reference's own
 * description, name and link, getComponent offers the security roles of the enclosing web
 * application as link choices, found by walking up the entry tree. save stops any edit in
 * progress, writes the three values back, and clears the modified flag.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import java.util.LinkedList;

import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.RoleRefEditor;

public class ActionRoleRefEdit extends BaseAction implements EditAction {
   public ActionRoleRefEdit(Servlet22Plugin plugin) {
      super(plugin);
   }

   public String getName() { return "Edit Security Role Reference"; }
   public String getDescription() { return "Edit the properties of the Security Role reference. This reference must refer to a security role defined in the same WAR.  The name used is the name your beans will pass to HttpServletRequest.isCallerInRole()"; }

   public Editor execute(final Entry source) {
      final EntryRoleRef ref = (EntryRoleRef)source;
      return new BaseEditor() {
         RoleRefEditor editor = new RoleRefEditor();
         public java.awt.Component getComponent() {
            // Climbs from the entry to its category, then to that category's owning entry, then to
            // that entry's category. That last category must be a CategoryServlet or the cast
            // fails, and its metadata holds the WAR's security roles.
            Servlet22MetaData web = ((CategoryServlet)source.getParentCategory().getParentEntry().getParentCategory()).getMetaData();
            RoleRefMetaData data = (RoleRefMetaData)ref.getMetaData();
            editor.setDescription(data.getDescription());
            editor.setName(data.getRoleName());
            SecurityRoleMetaData[] roles = web.getSecurityRoles();
            LinkedList list = new LinkedList();
            for (int i=0; i<roles.length; i++) {
               // Roles with a null or empty name are left out, so the names admin, empty, null and
               // user yield the options admin and user.
               if (roles[i].getRoleName()!=null && !roles[i].getRoleName().equals("")) {
                  list.add(roles[i].getRoleName());
               }
            }
            // The options are rebuilt on every getComponent, so roles added since the last call
            // appear.
            editor.setLinkOptions((String[])list.toArray(new String[list.size()]));
            editor.setLink(data.getRoleLink());
            editor.clearModified();
            return editor;
         }
         public boolean isModified() { return editor.isModified(); }
         public void save() {
            editor.stopEditing();
            RoleRefMetaData data = (RoleRefMetaData)ref.getMetaData();
            data.setDescription(editor.getDescription());
            data.setRoleName(editor.getName());
            data.setRoleLink(editor.getLink());
            editor.clearModified();
         }
         public void close() {
            editor = null;
         }
         public EditAction getAction() { return ActionRoleRefEdit.this; }
         public Object getMetaData() { return ref.getMetaData(); }
      };
   }
}
