package org.ralvitra.deployer.plugins;

/**
 * Automated deployment to a server; no plugin offers one.
 */
public interface ServerInterface {
}
