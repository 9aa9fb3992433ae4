/*
 * Labels a servlet mapping by its URL pattern, or "Servlet Mapping" when that pattern is null or
 * empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one servlet mapping.
 */
public class EntryServletMapping extends BaseEntry {
   public EntryServletMapping(ServletMappingMetaData data, CategoryServletMapping cat) {
      super(data, cat);
   }

   public String toString() { return label(((ServletMappingMetaData)data).getURLPattern(), "Servlet Mapping"); }
}
