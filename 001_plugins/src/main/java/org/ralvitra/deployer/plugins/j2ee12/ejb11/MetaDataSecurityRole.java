package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A security role of the assembly descriptor.
 */
public class MetaDataSecurityRole {
    private String roleName;
    private String description;

    /** Returns the role name. */
    public String getRoleName() {
        return roleName;
    }

    /** Sets the role name. */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /** Returns the description. */
    public String getDescription() {
        return description;
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }
}
