package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A security-role-ref of a bean; no editor creates one, the bean keeps them for the writer.
 */
public class MetaDataRoleRef {
    private String roleName;
    private String roleLink;
    private String description;

    /** Returns the role name. */
    public String getRoleName() {
        return roleName;
    }

    /** Returns the linked role. */
    public String getRoleLink() {
        return roleLink;
    }

    /** Returns the description. */
    public String getDescription() {
        return description;
    }
}
