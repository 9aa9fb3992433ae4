package org.ralvitra.deployer.plugins;

import java.awt.Component;

/**
 * The Swing editor of one entry, as returned by an EditAction.
 */
public interface Editor {
    /**
     * Returns the action that opened this editor.
     */
    EditAction getAction();

    /**
     * Returns the metadata object that this editor edits.
     */
    Object getMetaData();

    /**
     * Returns the component to show.
     */
    Component getComponent();

    /**
     * Releases the editor.
     */
    void close();

    /**
     * Returns true when the user changed a value since the last save.
     */
    boolean isModified();

    /**
     * Writes the edited values back into the metadata.
     */
    void save();

    /**
     * Called with the metadata of the entry when it changed elsewhere.
     */
    void updateMetaData(Object metaData, Plugin plugin);

    /**
     * Called with the metadata of the whole module when it changed elsewhere.
     */
    void updateRootMetaData(Object metaData, Plugin plugin);
}
