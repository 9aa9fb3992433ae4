package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  An env-entry of a bean.
 */
public class MetaDataEnvVariable {
    private String name;
    private String type;
    private String value;
    private String description;

    /** Returns the entry name. */
    public String getName() {
        return name;
    }

    /** Sets the entry name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns the entry type. */
    public String getType() {
        return type;
    }

    /** Sets the entry type. */
    public void setType(String type) {
        this.type = type;
    }

    /** Returns the entry value. */
    public String getValue() {
        return value;
    }

    /** Sets the entry value. */
    public void setValue(String value) {
        this.value = value;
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
