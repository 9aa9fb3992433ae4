package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.util.ArrayList;

import org.ralvitra.deployer.plugins.MetaData;

/**
 *  The whole ejb-jar.xml descriptor: JAR-wide settings, the beans and the assembly descriptor.
 */
public class MetaDataEJB11 implements MetaData {
    private String description, displayName, smallIcon, largeIcon, clientJar;
    private ArrayList ejbs = new ArrayList();
    private ArrayList roles = new ArrayList();
    private ArrayList permissions = new ArrayList();
    private ArrayList transactions = new ArrayList();

    /** Returns the description. */
    public String getDescription() {
        return description;
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Returns the display name. */
    public String getDisplayName() {
        return displayName;
    }

    /** Sets the display name. */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Returns the small icon path. */
    public String getSmallIcon() {
        return smallIcon;
    }

    /** Sets the small icon path. */
    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    /** Returns the large icon path. */
    public String getLargeIcon() {
        return largeIcon;
    }

    /** Sets the large icon path. */
    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    /** Returns the ejb-client-jar path. */
    public String getClientJar() {
        return clientJar;
    }

    /** Returns the beans, in the order they were added. */
    public MetaDataBean[] getEJBs() {
        return (MetaDataBean[])ejbs.toArray(new MetaDataBean[ejbs.size()]);
    }

    /** Appends a bean. */
    public void addEJB(MetaDataBean bean) {
        ejbs.add(bean);
    }

    /** Removes a bean, found by identity. */
    public void removeEJB(MetaDataBean bean) {
        ejbs.remove(bean);
    }

    /** Returns the security roles. */
    public MetaDataSecurityRole[] getSecurityRoles() {
        return (MetaDataSecurityRole[])roles.toArray(new MetaDataSecurityRole[roles.size()]);
    }

    /** Appends a security role. */
    public void addSecurityRole(MetaDataSecurityRole role) {
        roles.add(role);
    }

    /** Removes a security role. */
    public void removeSecurityRole(MetaDataSecurityRole role) {
        roles.remove(role);
    }

    /** Returns the method permissions. */
    public MetaDataMethodPermission[] getMethodPermissions() {
        return (MetaDataMethodPermission[])permissions.toArray(new MetaDataMethodPermission[permissions.size()]);
    }

    /** Appends a method permission. */
    public void addMethodPermission(MetaDataMethodPermission perm) {
        permissions.add(perm);
    }

    /** Removes a method permission. */
    public void removeMethodPermission(MetaDataMethodPermission perm) {
        permissions.remove(perm);
    }

    /** Returns the container transactions. */
    public MetaDataContainerTransaction[] getContainerTransactions() {
        return (MetaDataContainerTransaction[])transactions.toArray(new MetaDataContainerTransaction[transactions.size()]);
    }

    /** Appends a container transaction. */
    public void addContainerTransaction(MetaDataContainerTransaction trans) {
        transactions.add(trans);
    }

    /** Removes a container transaction. */
    public void removeContainerTransaction(MetaDataContainerTransaction trans) {
        transactions.remove(trans);
    }
}
