package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A container-managed field of an entity bean.
 */
public class MetaDataCMPField {
    private String name;
    private String description;

    /** Returns the field name. */
    public String getName() {
        return name;
    }

    /** Sets the field name. */
    public void setName(String name) {
        this.name = name;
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
