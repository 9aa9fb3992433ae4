package org.ralvitra.deployer.plugins;

/**
 * A command a plugin adds to the tool bar; no plugin offers one.
 */
public interface ToolBarCommand {
}
