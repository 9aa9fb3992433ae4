package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A method-permission: the roles allowed to call the chosen methods.
 */
public class MetaDataMethodPermission {
    private String description;
    private String[] roles = new String[0];
    private MetaDataMethod[] methods = new MetaDataMethod[0];

    /** Returns the description. */
    public String getDescription() {
        return description;
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Returns the role names. */
    public String[] getRoles() {
        return roles;
    }

    /** Sets the role names. */
    public void setRoles(String[] roles) {
        this.roles = roles;
    }

    /** Returns the methods. */
    public MetaDataMethod[] getMethods() {
        return methods;
    }

    /** Sets the methods. */
    public void setMethods(MetaDataMethod[] methods) {
        this.methods = methods;
    }
}
