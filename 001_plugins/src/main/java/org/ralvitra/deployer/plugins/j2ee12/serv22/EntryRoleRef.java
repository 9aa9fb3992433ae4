package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one security role reference of a servlet.
 */
public class EntryRoleRef extends BaseEntry {
   public EntryRoleRef(RoleRefMetaData data, CategoryRoleRef cat) {
      super(data, cat);
   }

   public String toString() { return label(((RoleRefMetaData)data).getRoleName(), "Role Reference"); }
}
