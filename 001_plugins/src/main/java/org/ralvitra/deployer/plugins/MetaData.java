package org.ralvitra.deployer.plugins;

/**
 * Marks the metadata of a whole module, as created by Plugin.getMetaDataInstance().
 */
public interface MetaData {
}
