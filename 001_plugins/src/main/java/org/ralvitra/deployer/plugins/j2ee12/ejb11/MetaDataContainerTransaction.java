package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A container-transaction: the transaction attribute of the chosen methods.
 */
public class MetaDataContainerTransaction {
    private String description;
    private String transactionAttribute = "Required";
    private MetaDataMethod[] methods = new MetaDataMethod[0];

    /** Returns the description. */
    public String getDescription() {
        return description;
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Returns the transaction attribute. */
    public String getTransactionAttribute() {
        return transactionAttribute;
    }

    /** Sets the transaction attribute. */
    public void setTransactionAttribute(String transactionAttribute) {
        this.transactionAttribute = transactionAttribute;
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
