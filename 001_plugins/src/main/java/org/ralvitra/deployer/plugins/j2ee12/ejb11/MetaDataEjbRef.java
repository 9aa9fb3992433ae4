package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  An ejb-ref of a bean.
 */
public class MetaDataEjbRef {
    private String refName;
    private boolean refTypeSession = true;
    private String homeInterfaceName;
    private String remoteInterfaceName;
    private String ejbLink;
    private String description;

    /** Returns the reference name. */
    public String getRefName() {
        return refName;
    }

    /** Sets the reference name. */
    public void setRefName(String refName) {
        this.refName = refName;
    }

    /** Returns the true for a session bean reference, false for entity. */
    public boolean isRefTypeSession() {
        return refTypeSession;
    }

    /** Sets the true for a session bean reference, false for entity. */
    public void setRefTypeSession(boolean refTypeSession) {
        this.refTypeSession = refTypeSession;
    }

    /** Returns the home interface class name. */
    public String getHomeInterfaceName() {
        return homeInterfaceName;
    }

    /** Sets the home interface class name. */
    public void setHomeInterfaceName(String homeInterfaceName) {
        this.homeInterfaceName = homeInterfaceName;
    }

    /** Returns the remote interface class name. */
    public String getRemoteInterfaceName() {
        return remoteInterfaceName;
    }

    /** Sets the remote interface class name. */
    public void setRemoteInterfaceName(String remoteInterfaceName) {
        this.remoteInterfaceName = remoteInterfaceName;
    }

    /** Returns the linked ejb-name. */
    public String getEjbLink() {
        return ejbLink;
    }

    /** Sets the linked ejb-name. */
    public void setEjbLink(String ejbLink) {
        this.ejbLink = ejbLink;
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
