/*
 * Labels a taglib by its URI, or "Taglib" when that URI is null or empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one taglib.
 */
public class EntryTaglib extends BaseEntry {
   public EntryTaglib(TaglibMetaData data, CategoryTaglib cat) {
      super(data, cat);
   }

   public String toString() { return label(((TaglibMetaData)data).getTaglibURI(), "Taglib"); }
}
