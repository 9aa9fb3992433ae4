package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Plugin;

/**
 *  Base of the EJB 1.1 editors; changes made elsewhere are not pushed into an open editor.
 */
public abstract class EJBEditor implements Editor {

    /** Ignores a change of the entry's metadata made elsewhere. */
    public void updateMetaData(Object metaData, Plugin source) {
    }

    /** Ignores a change of the descriptor made elsewhere. */
    public void updateRootMetaData(Object metaData, Plugin source) {
    }
}
