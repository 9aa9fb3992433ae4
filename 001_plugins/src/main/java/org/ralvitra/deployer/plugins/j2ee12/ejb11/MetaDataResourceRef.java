package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A resource-ref of a bean; no editor creates one, the bean keeps them for the writer.
 */
public class MetaDataResourceRef {
    private String refName;
    private String resourceType;
    private boolean authContainer;
    private String description;

    /** Returns the reference name. */
    public String getRefName() {
        return refName;
    }

    /** Returns the resource type. */
    public String getResourceType() {
        return resourceType;
    }

    /** Returns the true when the container signs on. */
    public boolean isAuthContainer() {
        return authContainer;
    }

    /** Returns the description. */
    public String getDescription() {
        return description;
    }
}
