package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A session bean: stateful or stateless, with container or bean managed transactions.
 */
public class MetaDataSessionBean extends MetaDataBean {
    private boolean statefulSession = false;
    private boolean containerTransaction = true;

    /**
     *  Makes a session bean from the shared settings of another bean.
     *
     *@param  bean  The bean to copy.
     */
    public MetaDataSessionBean(MetaDataBean bean) {
        super(bean);
    }

    /** Returns true for a stateful session bean. */
    public boolean isStatefulSession() {
        return statefulSession;
    }

    /** Sets whether the session bean is stateful. */
    public void setStatefulSession(boolean stateful) {
        this.statefulSession = stateful;
    }

    /** Returns true when the container manages transactions. */
    public boolean isContainerTransaction() {
        return containerTransaction;
    }

    /** Sets whether the container manages transactions. */
    public void setContainerTransaction(boolean container) {
        this.containerTransaction = container;
    }
}
