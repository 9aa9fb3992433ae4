package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <security-role-ref> of a servlet: the role name the code uses and the WAR role it links to.
 */
public class RoleRefMetaData {
   private String description, roleName, roleLink;

   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getRoleName() { return roleName; }
   public void setRoleName(String roleName) { this.roleName = roleName; }
   public String getRoleLink() { return roleLink; }
   public void setRoleLink(String roleLink) { this.roleLink = roleLink; }
}
