package org.ralvitra.deployer.plugins.j2ee12.ejb11;

/**
 *  A method of a bean, or all its methods under the name "*".
 */
public class MetaDataMethod {
    private String ejbName;
    private String methodName;
    private String description;
    private Boolean remoteInterface;
    private String[] arguments;

    /** Returns the ejb-name. */
    public String getEJBName() {
        return ejbName;
    }

    /** Sets the ejb-name. */
    public void setEJBName(String ejbName) {
        this.ejbName = ejbName;
    }

    /** Returns the method name, "*" for all. */
    public String getMethodName() {
        return methodName;
    }

    /** Sets the method name, "*" for all. */
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /** Returns the description. */
    public String getDescription() {
        return description;
    }

    /** Returns the method-intf: TRUE for Remote, FALSE for Home, null for both. */
    public Boolean isRemoteInterface() {
        return remoteInterface;
    }

    /** Sets the method-intf: TRUE for Remote, FALSE for Home, null for both. */
    public void setInterfaceRemote(Boolean remote) {
        this.remoteInterface = remote;
    }

    /** Returns the parameter types as Class.getName() strings, or null for any overload. */
    public String[] getArguments() {
        return arguments;
    }

    /** Sets the parameter types, kept as their Class.getName() strings; null means any overload. */
    public void setArguments(Class[] args) {
        if (args == null) {
            arguments = null;
            return;
        }
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++)
            arguments[i] = args[i].getName();
    }
}
