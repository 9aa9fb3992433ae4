package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.util.ArrayList;

/**
 *  One enterprise bean of unknown kind; MetaDataSessionBean and MetaDataEntityBean add their own settings.
 */
public class MetaDataBean {
    private String description, displayName, smallIcon, largeIcon, ejbName;
    private String homeInterfaceName, remoteInterfaceName, beanClassName;
    private ArrayList envVariables = new ArrayList();
    private ArrayList ejbRefs = new ArrayList();
    private ArrayList roleRefs = new ArrayList();
    private ArrayList resourceRefs = new ArrayList();

    /** Creates an empty bean. */
    public MetaDataBean() {
    }

    /**
     *  Copies the settings and references shared by every kind of bean, to change a bean's kind.
     *
     *@param  bean  The bean to copy.
     */
    public MetaDataBean(MetaDataBean bean) {
        description = bean.description;
        displayName = bean.displayName;
        smallIcon = bean.smallIcon;
        largeIcon = bean.largeIcon;
        ejbName = bean.ejbName;
        homeInterfaceName = bean.homeInterfaceName;
        remoteInterfaceName = bean.remoteInterfaceName;
        beanClassName = bean.beanClassName;
        envVariables.addAll(bean.envVariables);
        ejbRefs.addAll(bean.ejbRefs);
        roleRefs.addAll(bean.roleRefs);
        resourceRefs.addAll(bean.resourceRefs);
    }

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

    /** Returns the ejb-name. */
    public String getEJBName() {
        return ejbName;
    }

    /** Sets the ejb-name. */
    public void setEJBName(String ejbName) {
        this.ejbName = ejbName;
    }

    /** Returns the home interface class name. */
    public String getHomeInterfaceName() {
        return homeInterfaceName;
    }

    /** Sets the home interface class name. */
    public void setHomeInterfaceName(String name) {
        this.homeInterfaceName = name;
    }

    /** Returns the remote interface class name. */
    public String getRemoteInterfaceName() {
        return remoteInterfaceName;
    }

    /** Sets the remote interface class name. */
    public void setRemoteInterfaceName(String name) {
        this.remoteInterfaceName = name;
    }

    /** Returns the bean class name. */
    public String getBeanClassName() {
        return beanClassName;
    }

    /** Sets the bean class name. */
    public void setBeanClassName(String name) {
        this.beanClassName = name;
    }

    /** Returns the env-entries. */
    public MetaDataEnvVariable[] getEnvironmentVariables() {
        return (MetaDataEnvVariable[])envVariables.toArray(new MetaDataEnvVariable[envVariables.size()]);
    }

    /** Appends an env-entry. */
    public void addEnvironmentVariable(MetaDataEnvVariable var) {
        envVariables.add(var);
    }

    /** Removes an env-entry. */
    public void removeEnvironmentVariable(MetaDataEnvVariable var) {
        envVariables.remove(var);
    }

    /** Returns the EJB references. */
    public MetaDataEjbRef[] getEjbRefs() {
        return (MetaDataEjbRef[])ejbRefs.toArray(new MetaDataEjbRef[ejbRefs.size()]);
    }

    /** Appends an EJB reference. */
    public void addEjbRef(MetaDataEjbRef ref) {
        ejbRefs.add(ref);
    }

    /** Removes an EJB reference. */
    public void removeEjbRef(MetaDataEjbRef ref) {
        ejbRefs.remove(ref);
    }

    /** Returns the security role references. */
    public MetaDataRoleRef[] getSecurityRoleRefs() {
        return (MetaDataRoleRef[])roleRefs.toArray(new MetaDataRoleRef[roleRefs.size()]);
    }

    /** Returns the resource references. */
    public MetaDataResourceRef[] getResourceRefs() {
        return (MetaDataResourceRef[])resourceRefs.toArray(new MetaDataResourceRef[resourceRefs.size()]);
    }
}
