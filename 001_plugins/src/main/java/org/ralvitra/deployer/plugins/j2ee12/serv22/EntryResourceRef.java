/*
 * Labels a resource reference by its ref name, or "Resource Reference" when that name is null or
 * empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one resource reference.
 */
public class EntryResourceRef extends BaseEntry {
   public EntryResourceRef(ResourceRefMetaData data, CategoryResourceRef cat) {
      super(data, cat);
   }

   public String toString() { return label(((ResourceRefMetaData)data).getRefName(), "Resource Reference"); }
}
