/*
 * Labels a security constraint by its auth description and gives it one sub-category of web
 * resources.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.Category;

/**
 * Entry of one security constraint; its sub-category holds its web resources.
 */
public class EntrySecurityConstraint extends BaseEntry {
   private Category[] subs;

   public EntrySecurityConstraint(SecurityConstraintMetaData data, CategorySecurityConstraint cat) {
      super(data, cat);
   }

   /**
    * Built once and reused; the plugin comes from the parent category, so this needs the entry not
    * yet closed.
    */
   public Category[] getSubCategories() {
      if (subs == null) {
         subs = new Category[] { new CategoryWebResource(((BaseCategory)cat).plugin, this) };
      }
      return subs;
   }

   public String toString() { return label(((SecurityConstraintMetaData)data).getAuthDescription(), "Security Constraint"); }
}
