/*
 * Labels a mime mapping by its file extension, or "Mime Mapping" when that is null or empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one mime mapping.
 */
public class EntryMimeMapping extends BaseEntry {
   public EntryMimeMapping(MimeMappingMetaData data, CategoryMimeMapping cat) {
      super(data, cat);
   }

   public String toString() { return label(((MimeMappingMetaData)data).getFileExtension(), "Mime Mapping"); }
}
