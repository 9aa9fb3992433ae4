package org.ralvitra.deployer.plugins;

/**
 * A type whose classes a plugin looks for in a module.
 */
public class ClassDescriptor {
    private Class type;
    private boolean subclasses;

    /**
     * @param type        the type looked for
     * @param name        the displayable name of the group
     * @param subclasses  true when classes assignable to the type match, false for the type alone
     */
    public ClassDescriptor(Class type, String name, boolean subclasses) {
        this.type = type;
        this.subclasses = subclasses;
    }

    /**
     * Returns true when the class matches this descriptor.
     */
    public boolean matches(Class c) {
        return subclasses ? type.isAssignableFrom(c) : type.equals(c);
    }
}
