package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.util.ArrayList;

/**
 *  An entity bean: persistence type, primary key, reentrancy and its CMP fields.
 */
public class MetaDataEntityBean extends MetaDataBean {
    private boolean cmp = true;
    private boolean reentrant = false;
    private String primaryKeyClassName, primaryKeyFieldName;
    private ArrayList cmpFields = new ArrayList();

    /**
     *  Makes an entity bean from the shared settings of another bean.
     *
     *@param  bean  The bean to copy.
     */
    public MetaDataEntityBean(MetaDataBean bean) {
        super(bean);
    }

    /** Returns true for container-managed persistence. */
    public boolean isCMP() {
        return cmp;
    }

    /** Sets whether persistence is container-managed. */
    public void setCMP(boolean cmp) {
        this.cmp = cmp;
    }

    /** Returns true when the bean is reentrant. */
    public boolean isReentrant() {
        return reentrant;
    }

    /** Sets whether the bean is reentrant. */
    public void setReentrant(boolean reentrant) {
        this.reentrant = reentrant;
    }

    /** Returns the primary key class name. */
    public String getPrimaryKeyClassName() {
        return primaryKeyClassName;
    }

    /** Sets the primary key class name. */
    public void setPrimaryKeyClassName(String name) {
        this.primaryKeyClassName = name;
    }

    /** Returns the primary key field name. */
    public String getPrimaryKeyFieldName() {
        return primaryKeyFieldName;
    }

    /** Sets the primary key field name. */
    public void setPrimaryKeyFieldName(String name) {
        this.primaryKeyFieldName = name;
    }

    /** Returns the CMP fields. */
    public MetaDataCMPField[] getCMPFields() {
        return (MetaDataCMPField[])cmpFields.toArray(new MetaDataCMPField[cmpFields.size()]);
    }

    /** Appends a CMP field. */
    public void addCMPField(MetaDataCMPField field) {
        cmpFields.add(field);
    }

    /** Removes a CMP field. */
    public void removeCMPField(MetaDataCMPField field) {
        cmpFields.remove(field);
    }
}
