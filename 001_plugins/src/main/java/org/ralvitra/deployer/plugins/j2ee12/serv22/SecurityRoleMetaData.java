/*
 * Holds a security role's name and description. XMLWriter skips a role whose name is empty and
 * writes the description as an optional child.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <security-role> of a web.xml file.
 */
public class SecurityRoleMetaData {
   private String description, roleName;

   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getRoleName() { return roleName; }
   public void setRoleName(String roleName) { this.roleName = roleName; }
}
