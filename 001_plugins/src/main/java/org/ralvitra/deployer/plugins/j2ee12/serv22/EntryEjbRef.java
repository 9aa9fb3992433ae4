/*
 * Labels an EJB reference by its ref name, or "EJB Reference" when that name is null or empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one EJB reference.
 */
public class EntryEjbRef extends BaseEntry {
   public EntryEjbRef(EjbRefMetaData data, CategoryEjbRef cat) {
      super(data, cat);
   }

   public String toString() { return label(((EjbRefMetaData)data).getRefName(), "EJB Reference"); }
}
