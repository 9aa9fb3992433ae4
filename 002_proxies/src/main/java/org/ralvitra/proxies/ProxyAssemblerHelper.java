/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package org.ralvitra.proxies;

/**
 * Package-private, so only code in org.ralvitra.proxies can reference it.
 */
class ProxyAssemblerHelper {
}
