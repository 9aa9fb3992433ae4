/*
 * Labels a security role by its role name, or "Security Role" when that name is null or empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one security role.
 */
public class EntrySecurityRole extends BaseEntry {
   public EntrySecurityRole(SecurityRoleMetaData data, CategorySecurityRole cat) {
      super(data, cat);
   }

   public String toString() { return label(((SecurityRoleMetaData)data).getRoleName(), "Security Role"); }
}
